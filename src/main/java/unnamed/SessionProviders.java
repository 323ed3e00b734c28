/*
 * Supplies, by arg, either the resolver's primary value or a map from fallback values to session
 * metadata.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class SessionProviders implements Action2 {

	public final int arg;

	@Override
	public final Object invoke() {
		switch (arg) {
			case 0:
				return this.channelResolver.primary.get();
			default: {
				var builder = new LinkedHashMap<DeferrableSurface, SessionMeta>();

				for (var entry : this.channelResolver.fallback.get().entrySet()) {
					var key = entry.getKey();
					var value = entry.getValue();

					// Fallback keys with no registry entry are skipped; if two keys share a value,
					// the later entry's metadata replaces the earlier one.
					var sessionEntry = this.channelResolver.getConfig().registry.entries.get(key);
					if (sessionEntry != null) {
						builder.put(value, new SessionMeta(sessionEntry.id));
					}
				}
				return MapFactory.copyOfMap(builder);
			}
		}
	}

	public final ChannelResolver channelResolver;

	public SessionProviders(ChannelResolver cr, int arg) {
		this.arg = arg;
		this.channelResolver = cr;
	}
}
