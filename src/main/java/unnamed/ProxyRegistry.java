package unnamed;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The video sources of the open project and their preview proxies: smaller copies kept in the
 * cache under proxies/, named after the source. Playback reads a source through lookup, which
 * gives the proxy's uri once one exists and the source's own uri until then.
 */
public final class ProxyRegistry {
    public final File dir;
    /** Uris of the video sources in use. */
    public final Set sources = new LinkedHashSet();

    public ProxyRegistry(Context context) {
        this.dir = new File(context.getCacheDir(), "proxies");
    }

    /** The proxy file of a source uri (it may not exist yet). */
    public File proxyFile(String uri) {
        return new File(dir, Integer.toHexString(uri.hashCode()) + ".mp4");
    }

    public void register(SourceRef source) {
        if (source.type == MediaKind2.VIDEO) {
            sources.add(source.uri);
        }
    }

    /** Keeps exactly the video sources the project's clips use. */
    public void update(Project project) {
        sources.clear();
        for (Object t : project.tracks) {
            for (Object c : ((Track) t).clips) {
                SourceRef source = ((Clip) c).source;
                if (source != null) {
                    register(source);
                }
            }
        }
    }

    /** The uri to play for a source: its proxy when one is ready, else the source itself. */
    public String lookup(String uri) {
        File proxy = proxyFile(uri);
        return proxy.isFile() && proxy.length() > 0 ? Uri.fromFile(proxy).toString() : uri;
    }

    /** How many registered sources have a proxy ready. */
    public int readyCount() {
        int n = 0;
        for (Object uri : sources) {
            File proxy = proxyFile((String) uri);
            if (proxy.isFile() && proxy.length() > 0) {
                n++;
            }
        }
        return n;
    }
}
