/*
 * Parses hand-written state.json objects with EditStateJson.parse and checks the PhotoEditState
 * fields they fill: crop, adjust, filter, retouch and overlay layers. One test reads a full draft
 * that includes a layer of unknown kind. The other reads an empty object, which must equal a
 * freshly built default state.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A photo-editor draft's state.json, as Save draft writes it, reopens as the same edit. */
@RunWith(RobolectricTestRunner.class)
public class EditStateJsonTest {
    @Test
    public void savedDraftStateReadsBackAndUnknownLayersAreSkipped() throws Exception {
        // The crop rectangle is stored as fractions, and the adjust block sets only brightness and
        // grain. The second layer has a kind that the parser drops.
        JSONObject json = new JSONObject("{"
                + "\"crop\":{\"rectX\":0.1,\"rectY\":0.2,\"rectW\":0.5,\"rectH\":0.6,\"rot\":1,\"flipH\":true,\"flipV\":false,\"aspect\":\"SQUARE\"},"
                + "\"adjust\":{\"brightness\":0.3,\"grain\":0.4},"
                + "\"filterId\":\"warm\",\"filterIntensity\":0.7,"
                + "\"retouch\":{\"smooth\":0.5,\"glow\":0,\"clarity\":0,\"brighten\":0},"
                + "\"layers\":["
                + "{\"id\":\"a\",\"kind\":\"STICKER\",\"opacity\":0.8,\"z\":3,\"t\":{\"cx\":0.25,\"cy\":0.75,\"scale\":2,\"rot\":0.5},"
                + "\"sticker\":{\"value\":\"\\ud83d\\ude00\",\"size\":0.3}},"
                + "{\"id\":\"b\",\"kind\":\"NO_SUCH_KIND\"}]}");
        PhotoEditState state = EditStateJson.parse(json);

        // rectX is read into crop.left; the 1e-6 tolerance absorbs the float conversion of 0.1.
        assertEquals(0.1f, state.crop.left, 1e-6);
        assertEquals(1, state.crop.rotation);
        assertTrue(state.crop.flipHorizontal);
        assertEquals(PhotoAspectRatio.SQUARE, state.crop.aspectRatio);
        assertEquals(0.3f, state.adjust.brightness, 1e-6);
        // The draft gives no contrast, so it keeps 0.
        assertEquals(0.0f, state.adjust.contrast, 1e-6);
        assertEquals("warm", state.filterId);
        assertFalse(state.retouch.isZero());
        // Only the sticker layer is kept. The NO_SUCH_KIND layer is skipped and does not fail the
        // whole parse.
        assertEquals(1, state.layers.size());
        EditorLayer layer = (EditorLayer) state.layers.get(0);
        assertEquals(OverlayType.STICKER, layer.kind);
        // The layer's cx is read into transform.x, and z into zIndex.
        assertEquals(0.25f, layer.transform.x, 1e-6);
        assertEquals(2f, layer.transform.scale, 1e-6);
        assertEquals(3, layer.zIndex);
        assertNull(layer.text);
        assertEquals(0.3f, layer.sticker.size, 1e-6);
    }

    @Test
    public void anEmptyStateIsAFreshEdit() throws Exception {
        PhotoEditState state = EditStateJson.parse(new JSONObject("{}"));
        // This rests on PhotoEditState equality comparing values, so every field parsed from an
        // empty object has to match its default.
        assertEquals(new PhotoEditState(), state);
    }
}
