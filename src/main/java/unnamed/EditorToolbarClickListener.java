/*
 * One listener class serves every editor toolbar button, and the action code given at construction
 * picks the branch in onClick. Most branches just switch the activity's tool. Others cancel the
 * editor, start an export on a background thread, save a draft, open the drafts screen, edit the
 * selected text layer or add a new text layer. Export and draft saving share the same first steps:
 * an active crop is committed before sourceBitmap is read, and a null bitmap makes the click do
 * nothing. Checked exceptions from file and JSON work escape through sneakyThrow, so onClick keeps
 * the plain View.OnClickListener signature.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.Toast;

import com.dranotix.dranotix.editor.EditorDraftsActivity;
import com.dranotix.dranotix.editor.OverlayCanvasView;
import com.dranotix.dranotix.editor.PhotoEditorActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

public final class EditorToolbarClickListener implements View.OnClickListener {
    /**
     * Codes 0 to 11 each have a branch; any other value, negative ones included, reaches the
     * default branch and selects RETOUCH.
     */
    public final int action;
    /**
     * Every branch reads or changes state on this activity, and the listener holds it for as long
     * as the view keeps the listener.
     */
    public final PhotoEditorActivity activity;

    public EditorToolbarClickListener(PhotoEditorActivity photoEditorActivity, int i) {
        this.action = i;
        this.activity = photoEditorActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The single try covers every branch, so any Throwable from file, bitmap or JSON calls
        // leaves onClick unchanged through sneakyThrow.
        try {
            switch (this.action) {
                case 0:
                    PhotoEditorActivity photoEditorActivity = this.activity;
                    int i = PhotoEditorActivity.DEFAULT_VALUE;
                    // Result code 0 is Activity.RESULT_CANCELED, so the caller sees a cancel and
                    // gets no data.
                    photoEditorActivity.setResult(0);
                    photoEditorActivity.finish();
                    return;
                case 1:
                    PhotoEditorActivity photoEditorActivity2 = this.activity;
                    // The commit runs before sourceBitmap is read, so anything commitCropRect
                    // changes is already in place when the bitmap is handed to the background
                    // task.
                    if (photoEditorActivity2.activeTool == EditorTool.CROP) {
                        photoEditorActivity2.commitCropRect();
                    }
                    Bitmap bitmap = photoEditorActivity2.sourceBitmap;
                    // With no bitmap loaded, the click is ignored and the loading bar stays as it
                    // was.
                    if (bitmap != null) {
                        View view2 = photoEditorActivity2.loadingBar;
                        if (view2 == null) {
                            // Reached only when the loading view was never assigned; the throw
                            // null after it ends the branch with NullPointerException even if the
                            // helper returns.
                            Intrinsics.throwUninitializedPropertyAccessException("loading");
                            throw null;
                        }
                        // The bar is made visible before the thread starts. Nothing in this
                        // branch hides it again.
                        view2.setVisibility(View.VISIBLE);
                        // The export works on the bitmap captured above, off the UI thread.
                        new Thread(new BackgroundTask5(photoEditorActivity2, bitmap, 0)).start();
                        return;
                    }
                    return;
                case 2:
                    PhotoEditorActivity photoEditorActivity3 = this.activity;
                    Bitmap bitmap2 = photoEditorActivity3.sourceBitmap;
                    // The null check comes before the crop commit here, so with no bitmap the crop
                    // is not committed either.
                    if (bitmap2 != null) {
                        if (photoEditorActivity3.activeTool == EditorTool.CROP) {
                            photoEditorActivity3.commitCropRect();
                        }
                        String str = photoEditorActivity3.draftId;
                        // A new id is made only on the first save. Storing it back on the activity
                        // makes later saves in the same session overwrite the same folder instead
                        // of creating a new one.
                        if (str == null) {
                            str = StringHelpers.appendLong(System.currentTimeMillis(), "d_");
                        }
                        photoEditorActivity3.draftId = str;
                        PhotoEditState photoEditState = photoEditorActivity3.editState;
                        // Fails fast with NullPointerException if editState is null, before any
                        // file is touched.
                        photoEditState.getClass();
                        File file = new File(photoEditorActivity3.getFilesDir(), "editor_drafts");
                        // The boolean results of mkdirs are not checked; if a folder cannot be
                        // made, the FileOutputStream below throws FileNotFoundException, which
                        // sneakyThrow passes on.
                        file.mkdirs();
                        File file2 = new File(file, str);
                        file2.mkdirs();
                        File file3 = new File(file2, "source.jpg");
                        // Opening the stream truncates an existing source.jpg, so a repeat save
                        // replaces the earlier image.
                        FileOutputStream fileOutputStream = new FileOutputStream(file3);
                        try {
                            // JPEG quality 92 on the 0 to 100 scale.
                            bitmap2.compress(Bitmap.CompressFormat.JPEG, 92, fileOutputStream);
                        } catch (Throwable th) {
                            // On failure the stream is closed with the original throwable passed
                            // along, and then that throwable is rethrown; the success path closes
                            // it on the next line.
                            CloseUtils.closeFinally(fileOutputStream, th);
                            throw th;
                        }
                        fileOutputStream.close();
                        // state.json is written only after source.jpg is closed, so an exception
                        // from here on leaves the new image next to a missing or older state file.
                        File file4 = new File(file2, "state.json");
                        // The top-level keys are crop, adjust, filterId, filterIntensity, retouch
                        // and layers.
                        JSONObject jSONObject = new JSONObject();
                        JSONObject jSONObject2 = new JSONObject();
                        jSONObject2.put("rectX", photoEditState.crop.left);
                        jSONObject2.put("rectY", photoEditState.crop.top);
                        jSONObject2.put("rectW", photoEditState.crop.width);
                        jSONObject2.put("rectH", photoEditState.crop.height);
                        jSONObject2.put("rot", photoEditState.crop.rotation);
                        jSONObject2.put("flipH", photoEditState.crop.flipHorizontal);
                        jSONObject2.put("flipV", photoEditState.crop.flipVertical);
                        // Enum values are stored by name(), so renaming a constant changes the
                        // text written to new drafts.
                        jSONObject2.put("aspect", photoEditState.crop.aspectRatio.name());
                        jSONObject.put("crop", jSONObject2);
                        JSONObject jSONObject3 = new JSONObject();
                        jSONObject3.put("brightness", photoEditState.adjust.brightness);
                        jSONObject3.put("exposure", photoEditState.adjust.exposure);
                        jSONObject3.put("contrast", photoEditState.adjust.contrast);
                        jSONObject3.put("saturation", photoEditState.adjust.saturation);
                        jSONObject3.put("vibrance", photoEditState.adjust.vibrance);
                        jSONObject3.put("temperature", photoEditState.adjust.temperature);
                        jSONObject3.put("tint", photoEditState.adjust.tint);
                        jSONObject3.put("vignette", photoEditState.adjust.vignette);
                        jSONObject3.put("grain", photoEditState.adjust.grain);
                        jSONObject.put("adjust", jSONObject3);
                        jSONObject.put("filterId", photoEditState.filterId);
                        jSONObject.put("filterIntensity", photoEditState.filterIntensity);
                        JSONObject jSONObject4 = new JSONObject();
                        jSONObject4.put("smooth", photoEditState.retouch.smooth);
                        jSONObject4.put("glow", photoEditState.retouch.glow);
                        jSONObject4.put("clarity", photoEditState.retouch.clarity);
                        jSONObject4.put("brighten", photoEditState.retouch.brighten);
                        jSONObject.put("retouch", jSONObject4);
                        // Layers are written in list order, not sorted by z. Each entry always has
                        // id, kind, opacity, z and t. The text, sticker and tag objects appear
                        // only when that payload is non-null.
                        JSONArray jSONArray = new JSONArray();
                        Iterator it = photoEditState.layers.iterator();
                        while (it.hasNext()) {
                            EditorLayer editorLayer = (EditorLayer) it.next();
                            JSONObject jSONObject5 = new JSONObject();
                            jSONObject5.put("id", editorLayer.layerId);
                            jSONObject5.put("kind", editorLayer.kind.name());
                            jSONObject5.put("opacity", editorLayer.opacity);
                            jSONObject5.put("z", editorLayer.zIndex);
                            JSONObject jSONObject6 = new JSONObject();
                            // Transform x and y are stored under the keys cx and cy.
                            jSONObject6.put("cx", editorLayer.transform.x);
                            jSONObject6.put("cy", editorLayer.transform.y);
                            jSONObject6.put("scale", editorLayer.transform.scale);
                            jSONObject6.put("rot", editorLayer.transform.rotation);
                            jSONObject5.put("t", jSONObject6);
                            TextPayload textPayload = editorLayer.text;
                            if (textPayload != null) {
                                JSONObject jSONObject7 = new JSONObject();
                                jSONObject7.put("text", textPayload.text);
                                jSONObject7.put("color", textPayload.colorHex);
                                jSONObject7.put("align", textPayload.align.name());
                                jSONObject7.put("bg", textPayload.background.name());
                                jSONObject7.put("bgHex", textPayload.backgroundHex);
                                jSONObject7.put("strokeHex", textPayload.strokeHex);
                                // These top-level stroke values are written as well as the stroke
                                // object inside fx below; both are saved.
                                jSONObject7.put("strokeW", textPayload.strokeWidth);
                                jSONObject7.put("size", textPayload.sizeFraction);
                                jSONObject7.put("font", textPayload.fontId);
                                TextEffects textEffects = textPayload.effects;
                                JSONObject jSONObject8 = new JSONObject();
                                // stroke, satin, colorOverlay, gradOverlay and bevel are built
                                // inline, while the shadow and glow effects go through StyleJson.
                                JSONObject jSONObject9 = new JSONObject();
                                jSONObject9.put("on", textEffects.stroke.enabled);
                                jSONObject9.put("hex", textEffects.stroke.colorHex);
                                jSONObject9.put("w", textEffects.stroke.width);
                                jSONObject9.put("pos", textEffects.stroke.placement.name());
                                jSONObject9.put("op", textEffects.stroke.opacity);
                                jSONObject8.put("stroke", jSONObject9);
                                jSONObject8.put("innerShadow", StyleJson.shadowToJson(textEffects.innerShadow));
                                jSONObject8.put("innerGlow", StyleJson.glowToJson(textEffects.innerGlow));
                                JSONObject jSONObject10 = new JSONObject();
                                jSONObject10.put("on", textEffects.satin.enabled);
                                jSONObject10.put("hex", textEffects.satin.colorHex);
                                jSONObject10.put("op", textEffects.satin.opacity);
                                jSONObject10.put("ang", textEffects.satin.angle);
                                jSONObject10.put("dist", textEffects.satin.distance);
                                jSONObject10.put("sz", textEffects.satin.size);
                                jSONObject8.put("satin", jSONObject10);
                                JSONObject jSONObject11 = new JSONObject();
                                jSONObject11.put("on", textEffects.colorOverlay.enabled);
                                jSONObject11.put("hex", textEffects.colorOverlay.colorHex);
                                jSONObject11.put("op", textEffects.colorOverlay.opacity);
                                jSONObject8.put("colorOverlay", jSONObject11);
                                JSONObject jSONObject12 = new JSONObject();
                                jSONObject12.put("on", textEffects.gradientOverlay.on);
                                jSONObject12.put("s", textEffects.gradientOverlay.startHex);
                                jSONObject12.put("e", textEffects.gradientOverlay.endHex);
                                jSONObject12.put("ang", textEffects.gradientOverlay.angle);
                                jSONObject12.put("op", textEffects.gradientOverlay.opacity);
                                jSONObject8.put("gradOverlay", jSONObject12);
                                jSONObject8.put("outerGlow", StyleJson.glowToJson(textEffects.outerGlow));
                                jSONObject8.put("dropShadow", StyleJson.shadowToJson(textEffects.dropShadow));
                                JSONObject jSONObject13 = new JSONObject();
                                jSONObject13.put("on", textEffects.bevel.enabled);
                                jSONObject13.put("hi", textEffects.bevel.highlightHex);
                                jSONObject13.put("sh", textEffects.bevel.shadowHex);
                                jSONObject13.put("op", textEffects.bevel.opacity);
                                jSONObject13.put("ang", textEffects.bevel.angle);
                                jSONObject13.put("sz", textEffects.bevel.size);
                                jSONObject8.put("bevel", jSONObject13);
                                jSONObject7.put("fx", jSONObject8);
                                jSONObject5.put("text", jSONObject7);
                            }
                            StickerData stickerData = editorLayer.sticker;
                            if (stickerData != null) {
                                JSONObject jSONObject14 = new JSONObject();
                                jSONObject14.put("value", stickerData.value);
                                jSONObject14.put("size", stickerData.size);
                                jSONObject5.put("sticker", jSONObject14);
                            }
                            TagPayload tagPayload = editorLayer.tag;
                            if (tagPayload != null) {
                                JSONObject jSONObject15 = new JSONObject();
                                jSONObject15.put("text", tagPayload.text);
                                Object str2 = tagPayload.handle;
                                // put with a null value removes the key in org.json, so
                                // JSONObject.NULL is used to keep a handle key with an explicit
                                // null.
                                if (str2 == null) {
                                    str2 = JSONObject.NULL;
                                }
                                jSONObject15.put("handle", str2);
                                jSONObject15.put("size", tagPayload.sizeFraction);
                                jSONObject5.put("tag", jSONObject15);
                            }
                            jSONArray.put(jSONObject5);
                        }
                        jSONObject.put("layers", jSONArray);
                        // toString gives compact JSON with no indentation; the getClass call is a
                        // null check on the result.
                        String jSONObject16 = jSONObject.toString();
                        jSONObject16.getClass();
                        FileUtils.writeText(file4, jSONObject16);
                        // Shown only after both files are written; an exception above skips it.
                        Toast.makeText(photoEditorActivity3, "Draft saved", Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        return;
                    }
                case 3:
                    // Starts the drafts screen through the activity's launcher rather than
                    // startActivity, so any result comes back through that launcher.
                    this.activity.pickerLauncher.launch(new Intent(this.activity, EditorDraftsActivity.class));
                    return;
                case 4:
                    PhotoEditorActivity photoEditorActivity4 = this.activity;
                    int i4 = PhotoEditorActivity.DEFAULT_VALUE;
                    photoEditorActivity4.selectTool(EditorTool.FILTERS);
                    return;
                case 5:
                    PhotoEditorActivity photoEditorActivity5 = this.activity;
                    OverlayCanvasView overlayCanvasView = photoEditorActivity5.overlays;
                    if (overlayCanvasView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("overlays");
                        throw null;
                    }
                    // With no overlay selected, the click does nothing.
                    String selectedId = overlayCanvasView.getSelectedId();
                    if (selectedId != null) {
                        photoEditorActivity5.showTextTool(selectedId);
                        return;
                    }
                    return;
                case 6:
                    PhotoEditorActivity photoEditorActivity6 = this.activity;
                    int i6 = PhotoEditorActivity.DEFAULT_VALUE;
                    photoEditorActivity6.selectTool(EditorTool.ADJUST);
                    return;
                case 7:
                    PhotoEditorActivity photoEditorActivity7 = this.activity;
                    int i7 = PhotoEditorActivity.DEFAULT_VALUE;
                    photoEditorActivity7.selectTool(EditorTool.CROP);
                    return;
                case 8:
                    PhotoEditorActivity photoEditorActivity8 = this.activity;
                    int i8 = PhotoEditorActivity.DEFAULT_VALUE;
                    TextPayload textPayload2 = new TextPayload(null, null, null, null, null, null, 0.0f, 0.0f, null, null, null, null, 0.0f, 0.0f, null, 65535);
                    // The z index comes from nextLayerIndex before the layer is added to the list.
                    EditorLayer editorLayer2 = new EditorLayer(null, OverlayType.TEXT, null, 0.0f, photoEditorActivity8.editState.nextLayerIndex(), textPayload2, null, null, 205);
                    // Adding the layer to editState puts it in the layers that the draft save
                    // above iterates.
                    photoEditorActivity8.editState.layers.add(editorLayer2);
                    OverlayCanvasView overlayCanvasView2 = photoEditorActivity8.overlays;
                    if (overlayCanvasView2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("overlays");
                        throw null;
                    }
                    String layerId = editorLayer2.layerId;
                    // The new layer's id drives the selection, the redraw and the text tool, so
                    // all three point at the same layer.
                    overlayCanvasView2.setSelectedId(layerId);
                    photoEditorActivity8.applyEditState();
                    photoEditorActivity8.showTextTool(layerId);
                    return;
                case 9:
                    PhotoEditorActivity photoEditorActivity9 = this.activity;
                    int i9 = PhotoEditorActivity.DEFAULT_VALUE;
                    photoEditorActivity9.selectTool(EditorTool.STICKERS);
                    return;
                case 10:
                    PhotoEditorActivity photoEditorActivity10 = this.activity;
                    int i10 = PhotoEditorActivity.DEFAULT_VALUE;
                    photoEditorActivity10.selectTool(EditorTool.TAGS);
                    return;
                case 11:
                    PhotoEditorActivity photoEditorActivity11 = this.activity;
                    int i11 = PhotoEditorActivity.DEFAULT_VALUE;
                    photoEditorActivity11.selectTool(EditorTool.TEMPLATES);
                    return;
                // Covers code 12 and every unmapped code.
                default:
                    PhotoEditorActivity photoEditorActivity12 = this.activity;
                    int i12 = PhotoEditorActivity.DEFAULT_VALUE;
                    photoEditorActivity12.selectTool(EditorTool.RETOUCH);
                    return;
            }
        } catch (Throwable thrown) {
            // sneakyThrow throws and never returns; the throw keyword only ends the branch. The
            // original exception, checked or not, propagates without being wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T does nothing at run time, so the same Throwable object is thrown
        // unchanged.
        throw (T) thrown;
    }
}
