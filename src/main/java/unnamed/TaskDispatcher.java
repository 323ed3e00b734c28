/*
 * Packs twenty-one numbered callbacks plus a default into one class. caseIndex picks the branch in
 * invoke, and captured holds the object that branch closes over, cast to the type that branch
 * expects, so a mismatched index and captured type fails with ClassCastException. Most branches
 * act for their side effects and return KotlinUnit.INSTANCE. Cases 1, 2 and 15 return a Boolean,
 * cases 4 and 20 return the value of a call, and case 10 has null returns after its length checks.
 * Any Throwable raised in a branch leaves invoke as is, through sneakyThrow.
 */
package unnamed;

import android.hardware.camera2.CaptureResult;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.dranotix.dranotix.chat.RoomThreadActivity;
import com.dranotix.dranotix.chat.ShareReceiverActivity;
import com.dranotix.dranotix.editor.TimelineEditorActivity;
import com.dranotix.dranotix.sella.SellaSafetyTipsActivity;
import com.dranotix.dranotix.status.StatusComposerActivity;
import com.dranotix.dranotix.stickers.StickerMakerActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class TaskDispatcher 
implements ResultCallback9 {
    /**
     * Values 0 to 20 have their own case. Any other value takes the default branch, which treats
     * captured as a list of SurfaceHandle.
     */
    public final int caseIndex;
    /**
     * Its required type depends on caseIndex, for example a Map of expected results for case 1 or
     * a Set of clip ids for case 15.
     */
    public final Object captured;

    public TaskDispatcher(int i2, Object obj) {
            this.caseIndex = i2;
            this.captured = obj;

    }

    @Override
    public final Object invoke(Object obj) {
      try {
        boolean z;
        switch (this.caseIndex) {
            case 0:
                ((Buffer2) ((AudioEffectStore) this.captured).queue).addLast(obj);
                return KotlinUnit.INSTANCE;
            case 1:
                // Each key maps to the list of acceptable values, and the frame passes only if
                // every key's metadata value is in its list. An empty map yields true. For
                // example, {key: [1, 2]} with a metadata value of 3 yields false at that entry.
                Map expectedResults = (Map) this.captured;
                CameraFrameData frame = (CameraFrameData) obj;
                frame.getClass();
                Iterator it = expectedResults.entrySet().iterator();
                z = true;
                while (it.hasNext()) {
                            Map.Entry entry = (Map.Entry) it.next();
                            CaptureResult.Key key = (CaptureResult.Key) entry.getKey();
                            List<Object> valuesList = (List) entry.getValue();
                            key.getClass();
                            if (!ListUtils.contains(valuesList, frame.metadata.get(key))) {
                                    z = false;
                                    // Stops at the first mismatch, since the result can no longer
                                    // become true.
                                    break;
                            }
                }
                return Boolean.valueOf(z);
                case 2:
                // True only for an active member with a non-null owner whose lastActiveAt differs
                // from the captured time. A null captured time skips the comparison, so every
                // active member with an owner matches.
                Long now = (Long) this.captured;
                MemberInfo s = (MemberInfo) obj;
                SimpleDateFormat simpleDateFormat = RoomThreadActivity.DATE_FORMAT;
                s.getClass();
                z = false;
                if (s.state.equals("active")) {
                    long j = s.lastActiveAt;
                    if (s.owner != null && (now == null || j != now.longValue())) {
                        z = true;
                    }
                }
                return Boolean.valueOf(z);
                case 3:
    		    SellaSafetyTipsActivity safetyTipsActivity = (SellaSafetyTipsActivity) this.captured;
        		SellaSafetyGuide tips = (SellaSafetyGuide) obj;
      			int tipsFlag = SellaSafetyTipsActivity.DEFAULT_FLAG;
      			// Nothing is built once the activity is finishing. Loading is cleared before
      			// either the error views or the tips are added.
      			if (!safetyTipsActivity.isFinishing()) {
        			safetyTipsActivity.setLoading(false);
        				// A null guide shows an error text and a retry button. The button clears
        				// the container, shows loading again and queues a fresh request whose
        				// result comes back into a new case-3 dispatcher.
        				if (tips == null) {
        				    safetyTipsActivity.getContainer().addView(safetyTipsActivity.makeText("Couldn't load the safety tips.", 14.0f, safetyTipsActivity.getBodyColor(), false));
        				    safetyTipsActivity.getContainer().addView(safetyTipsActivity.makeButton("Try again", v -> {
        				        safetyTipsActivity.getContainer().removeAllViews();
        				        safetyTipsActivity.showLoading(true);
        				        ApiClient2.requestExecutor.execute(new DispatchTask9(29, new TaskDispatcher(3, safetyTipsActivity)));
        				    }));
        				} else {
        				    int headingColor = safetyTipsActivity.headingColor;
        				    TipRowFactory adapter = new TipRowFactory(safetyTipsActivity);
        				    String intro = tips.intro;
        				    if (intro != null) {
        				    	TextView introView = safetyTipsActivity.makeText(intro, 14.0f, safetyTipsActivity.getBodyColor(), false);
            				    introView.setPadding(0, safetyTipsActivity.dp(6), 0, 0);
            				    safetyTipsActivity.getContainer().addView(introView);
        				    }
        				    List<SafetySection> list = tips.sections;
        				    // Headings are numbered from 1, so the first section shows as "1.
        				    // title". The negative-index check fires only if the counter
        				    // overflows.
        				    int index = 0;
        				    for (Object item : list) {
        				    	int next = index + 1;
        				    	if (index < 0) {
        				        	ListUtils.throwIndexOverflow();
        				            throw null;
        				        }
        				        SafetySection section = (SafetySection) item;
        				        TextView headingView = safetyTipsActivity.makeText(next + ". " + section.title, 16.0f, headingColor, true);
        				        headingView.setPadding(0, safetyTipsActivity.dp(20), 0, safetyTipsActivity.dp(4));
        				        safetyTipsActivity.getContainer().addView(headingView);
        				        // Each tip in a section is added as a row with both its title and
        				        // its body.
        				        for (Tip tip : (List<Tip>) section.tips) {
        				            safetyTipsActivity.getContainer().addView(adapter.makeRow(tip.title, tip.body));
        				        }
        				        index = next;
        				    }
        				    // The intent's category extra, which may be null, is passed to the
        				    // filter and also picks the card title drawn in the accent color.
        				    String stringExtra = safetyTipsActivity.getIntent().getStringExtra("category");
        				    Iterable categories = ListUtils.filter(tips.byCategory, new CategoryFilter(1, stringExtra));
        				    // The whole category block, header included, is added only when the
        				    // filtered result is non-empty. That result must be a Collection for
        				    // this cast.
        				    if (!((Collection) categories).isEmpty()) {
        				        TextView categoryHeader = safetyTipsActivity.makeText("Safety tips by category", 16.0f, headingColor, true);
        				        categoryHeader.setPadding(0, safetyTipsActivity.dp(24), 0, safetyTipsActivity.dp(8));
        				        safetyTipsActivity.getContainer().addView(categoryHeader);
        				        Iterator it2 = categories.iterator();
        				        while (it2.hasNext()) {
        				            TipSet category = (TipSet) it2.next();
        				            ViewGroup card = safetyTipsActivity.makeCard();
        				            card.addView(safetyTipsActivity.makeText(category.title, 14.0f, category.id.equals(stringExtra) ? safetyTipsActivity.getAccentColor() : headingColor, true));
        				            Iterator<String> it3 = ((List<String>) category.tips).iterator();
        				            while (it3.hasNext()) {
        				                // Category tips are plain strings, so each row is made
        				                // with a null title.
        				                card.addView(adapter.makeRow(null, it3.next()));
        				            }
        				            safetyTipsActivity.getContainer().addView(card);
        				        }
        				    }
        				    // The footnote is optional and is added last, after the category
        				    // cards.
        				    if (tips.footnote != null) {
        				        String str = tips.footnote;
        				        TextView footerView = safetyTipsActivity.makeText(str, 12.0f, safetyTipsActivity.getBodyColor(), false);
        				        footerView.setPadding(0, safetyTipsActivity.dp(12), 0, 0);
        				        safetyTipsActivity.getContainer().addView(footerView);
        				    }
            			}
                	}
            			return KotlinUnit.INSTANCE;
            	case 4:
            		// Returns whatever the captured factory produces instead of KotlinUnit.
            		return ((MediaConfigFactory) this.captured).invoke();
            	case 5:
            		ShareCallback shareCallback = (ShareCallback) this.captured;
                	ChatStartResult shareResult = (ChatStartResult) obj;
                	int shareFlag = ShareReceiverActivity.DEFAULT_FLAG;
                	shareResult.getClass();
                	// Passes only the success flag to the callback.
                	shareCallback.invoke(shareResult.success);
                	return KotlinUnit.INSTANCE;
            	case 6:
                	SendTask resultSink = (SendTask) this.captured;
                	ChatStartResult result2 = (ChatStartResult) obj;
                	int shareFlag2 = ShareReceiverActivity.DEFAULT_FLAG;
                	result2.getClass();
                	// A failed start sends null, so the sink gets a conversation id only on
                	// success.
                	resultSink.send(result2.success ? result2.conversationId : null);
                	return KotlinUnit.INSTANCE;
            	case 7:
                	((TaskHandle) this.captured).cancel();
                	return KotlinUnit.INSTANCE;
            	case 8:
    			StatusComposerActivity statusComposerActivity = (StatusComposerActivity) this.captured;
    			int progress = ((Number) obj).intValue();
    			int[] statusFlags = StatusComposerActivity.STATUS_FLAGS;
    			// Progress updates that arrive after the activity starts finishing are dropped.
    			if (!statusComposerActivity.isFinishing()) {
        			statusComposerActivity.showProgress(progress, "Uploading…");
    			}
    			return KotlinUnit.INSTANCE;
            	case 9:
    			StickerMakerActivity stickerMakerActivity = (StickerMakerActivity) this.captured;
    			GifResult result = (GifResult) obj;
    			int stickerFlag = StickerMakerActivity.DEFAULT_FLAG;
    			// A result counts as failed when success is false or no sticker is attached. When
    			// the error text is null, a fixed message is shown instead, and then the activity
    			// state is reset.
    			if (!result.success || result.sticker == null) {
    			    String string = result.error;
    			    if (string == null) {
    			        string = "Couldn't create that sticker — try again.";
    			    }
    			    Toast.makeText(stickerMakerActivity, string, Toast.LENGTH_SHORT).show();
    			    stickerMakerActivity.resetState();
    			} else {
    			    // On success the sticker is stored, the form and progress views are hidden and
    			    // the result view is shown, before the preview loads from the sticker's
    			    // imageUrl.
    			    Sticker sticker = result.sticker;
    			    stickerMakerActivity.currentSticker = sticker;
    			    StickerMakerBinding binding1 = stickerMakerActivity.binding;
    			    if (binding1 == null) {
    			        Intrinsics.throwUninitialized("binding");
    			        throw null;
    			    }
    			    binding1.formLayout.setVisibility(View.GONE);
    			    StickerMakerBinding binding2 = stickerMakerActivity.binding;
    			    if (binding2 == null) {
    			        Intrinsics.throwUninitialized("binding");
    			        throw null;
    			    }
    			    binding2.progressLayout.setVisibility(View.GONE);
    			    StickerMakerBinding binding3 = stickerMakerActivity.binding;
    			    if (binding3 == null) {
    			        Intrinsics.throwUninitialized("binding");
    			        throw null;
    			    }
    			    binding3.resultLayout.setVisibility(View.VISIBLE);
    			    StickerMakerBinding binding4 = stickerMakerActivity.binding;
    			    if (binding4 == null) {
    			        Intrinsics.throwUninitialized("binding");
    			        throw null;
    			    }
    			    ImageView imageView = binding4.previewImage;
    			    String str2 = sticker.imageUrl;
    			    ImageLoader2 imageLoader = ImageLoaders.imageLoader(imageView.getContext());
    			    ImageRequestBuilder requestBuilder = new ImageRequestBuilder(imageView.getContext());
    			    requestBuilder.data = str2;
    			    requestBuilder.target(imageView);
    			    imageLoader.enqueue(requestBuilder.build());
    			}
    			return KotlinUnit.INSTANCE;
            	case 10:
                	SuspendingWorker clientHello = (SuspendingWorker) this.captured;
                	CoroutineDelegate out = (CoroutineDelegate) obj;
                	out.getClass();
                	// Writes the hello fields into out in this order: a 2-byte version of 771, the
                	// captured random bytes, a length byte of 32 followed by 32 zero bytes, the
                	// cipher list, a one-entry list holding 0, and then the extensions block.
                	long j2 = (short) 771;
                	ExportSession worker = clientHello.config;
                	List<TlsCipher> otherList = (List) worker.state;
                	byte[] clientVersion = clientHello.random;
                	byte[] digestLength = new byte[32];
                	String sessionId = (String) worker.handler;
                	otherList.getClass();
                	clientVersion.getClass();
                	out.writeShort((short) j2);
                	ByteWriter.write(out, clientVersion);
                	out.writeByte((byte) 32);
                	out.write(digestLength, 0, 32);
                	// The cipher list length counts bytes, two per code, so three ciphers write 6
                	// followed by three 2-byte codes.
                	out.writeShort((short) (otherList.size() * 2));
                	for (TlsCipher other : otherList) {
                	    out.writeShort((short) other.code);
                	}
                	out.writeByte((byte) 1);
                	out.writeByte((byte) 0);
                	// Each extension is built in its own buffer, so its size is known before the
                	// total extensions length is written.
                	ArrayList arrayList = new ArrayList();
                	List<SignaturePair> pairs = SignaturePairs.ALL;
                		    CoroutineDelegate signaturesExt = new CoroutineDelegate();
                		    signaturesExt.writeShort((short) 13);
                            // Each extension is laid out as a 2-byte type, a 2-byte length of what
                            // follows, and then the list. With 4 signature pairs localSize is 8,
                            // so this writes 10 and then 8, followed by one hash byte and one
                            // signature byte per pair.
                            long localSize = pairs.size() * 2;
                            signaturesExt.writeShort((short) (localSize + 2));
                            signaturesExt.writeShort((short) localSize);
                		    for (SignaturePair pair : pairs) {
                            signaturesExt.writeByte((byte) pair.hash.code);
                		    signaturesExt.writeByte((byte) pair.signature.code);
                		    }
                		    arrayList.add(signaturesExt);
                	    List<EllipticCurveType> algorithmicCurves = SupportedCurves.SUPPORTED_CURVES;
                		    CoroutineDelegate curvesExt = new CoroutineDelegate();
                		    // The limit keeps expectedSize + 2 within a positive short: 16382
                		    // curves give 32764 + 2 = 32766.
                		    if (algorithmicCurves.size() > 16382) {
                		        Logger2.fail("Too many named curves provided: at most 16382 could be provided");
                		        return null;
                		    }
                		    curvesExt.writeShort((short) 10);
                		    long expectedSize = algorithmicCurves.size() * 2;
                		    curvesExt.writeShort((short) (expectedSize + 2));
                		    curvesExt.writeShort((short) expectedSize);
                		    for (EllipticCurveType algorithmicCurve : algorithmicCurves) {
                		        curvesExt.writeShort((short) algorithmicCurve.code);
                		    }
                		    arrayList.add(curvesExt);
                	    List<EcPointFormat> pointFormats = EcPointFormats.pointFormats;
                		    CoroutineDelegate formatsExt = new CoroutineDelegate();
                            formatsExt.writeShort((short) 11);
                            // Point formats use a 1-byte list length, so the extension length is
                            // size + 1. Two formats write 3, then 2, then two code bytes.
                            int size = pointFormats.size();
                            formatsExt.writeShort((short) (size + 1));
                            formatsExt.writeByte((byte) size);
                		    for (EcPointFormat pointFormat : pointFormats) {
                		        formatsExt.writeByte((byte) pointFormat.code);
                		    }
                		    arrayList.add(formatsExt);
                	    // The server name extension is added only when the captured handler
                	    // string, sessionId, is non-null.
                	    if (sessionId != null) {
                	        CoroutineDelegate serverNameExt = new CoroutineDelegate();
                	        // Names of 32762 characters or more are rejected, so length + 5 stays
                	        // within a positive short.
                	        if (sessionId.length() >= 32762) {
                	            Logger2.fail("Server name length limit exceeded: at most 32762 characters allowed");
                	            return null;
                	        }
                	        serverNameExt.writeShort((short) 0);
                	        // For a 3-character name this writes type 0, then 8, then 6, a
                	        // name-type byte of 0, the length 3 and the name bytes. The two outer
                	        // lengths add the 5 and 3 header bytes that follow each of them.
                	        serverNameExt.writeShort((short) (sessionId.length() + 5));
                	        serverNameExt.writeShort((short) (sessionId.length() + 3));
                	        serverNameExt.writeByte((byte) 0);
                	        serverNameExt.writeShort((short) sessionId.length());
                	        TextWriter.writeUtf8(serverNameExt, sessionId);
                	        arrayList.add(serverNameExt);
                	    }

                	// The total size of all extension buffers is written before their bytes. For
                	// example, buffers of 12, 10 and 7 bytes write 29 and then the three buffers
                	// in build order.
                	int sum = 0;
                	
                	for (Object obj2 : arrayList) {
                        sum += (int) Buffers.sizeOf((ByteSource) obj2);
                    }
                	
                	out.writeShort((short) sum);
                	for (Object ext : arrayList) {
                    out.writeAll((ByteSource) ext);
                }
                	return KotlinUnit.INSTANCE;			
            
            case 11:
                ((StreamHolder) this.captured).stream.close();
                return KotlinUnit.INSTANCE;
                
            case 12:
                SessionController controller = (SessionController) this.captured;
                Throwable cause = (Throwable) obj;
                cause.getClass();
                // The cause is only null-checked. Recovery runs as a new ResumeTask on the
                // controller, launched in EmptyContext.
                ResumeTask block = new ResumeTask(controller, null, 17);
                AsyncRunner2.launch(EmptyContext.INSTANCE, block);
                return KotlinUnit.INSTANCE;
                
            case 13:
                TimelineView timeline = (TimelineView) this.captured;
                long microseconds = ((Number) obj).longValue();
                int timelineFlag = TimelineEditorActivity.DEFAULT_FLAG;
                // Position updates are ignored while scrubbing. Otherwise the playhead moves and
                // the timeline centers on the same microsecond value.
                if (!timeline.getScrubbing()) {
                    timeline.setPlayheadUs(microseconds);
                    timeline.centerOn(microseconds, false);
                }
                return KotlinUnit.INSTANCE;
                
            case 14:
                FloatValue floatValue = (FloatValue) this.captured;
                int selectedIndex = ((Number) obj).intValue();
                int timelineFlag2 = TimelineEditorActivity.DEFAULT_FLAG;
                // Maps the selected index to a zoom step (0 gives 0.006f, 1 gives 0.012f, 2 gives
                // 0.024f) and stores it in the captured value's kind field.
                Float[] zoomSteps = {Float.valueOf(0.006f), Float.valueOf(0.012f), Float.valueOf(0.024f)};
                floatValue.kind = ((Number) ListUtils.asList(zoomSteps).get(selectedIndex)).floatValue();
                return KotlinUnit.INSTANCE;
                
                
            case 15:
        		Set appliedIds = (Set) this.captured;
            	Clip targetClip = (Clip) obj;
            	int timelineFlag3 = TimelineEditorActivity.DEFAULT_FLAG;
        		boolean isApplied;
           		targetClip.getClass();
       			String clipId = targetClip.id;
            	// True when the clip's id is in the captured set.
            	isApplied = appliedIds.contains(clipId);           	
            	return Boolean.valueOf(isApplied);
            	
            case 16:
        		PendingJobHolder tracker = (PendingJobHolder) this.captured;
            	Throwable throwable = (Throwable) obj;
            	// Clears the pending job. The throwable argument is not inspected.
            	tracker.pending = null;
            	return KotlinUnit.INSTANCE;
            	
            case 17:
        		TvRowViewHolder tvRowViewHolder = (TvRowViewHolder) this.captured;
            	String profileId = (String) obj;
            	profileId.getClass();
            	// The tapped handle goes to the row's handle callback.
            	tvRowViewHolder.onHandle.invoke(profileId);
            	return KotlinUnit.INSTANCE;
            	
            case 18:
    			MainActivityActions actions = (MainActivityActions) this.captured;
            	UpdateInfo targetProfile = (UpdateInfo) obj;
            	// Null update info and versionCodes of 64 or less are dropped. For example, 65 is
            	// forwarded.
            	if (targetProfile != null && targetProfile.versionCode > 64) {
            		actions.invoke(targetProfile);
            	}
            	return KotlinUnit.INSTANCE;
            	
            case 19:
        		UpdatesAdapter updatesAdapter = (UpdatesAdapter) this.captured;
    			String sectionKey = (String) obj;
    			sectionKey.getClass();
        		Boolean currentState;
    			LinkedHashMap collapsedSectionsMap = updatesAdapter.sectionStates;
    			currentState = (Boolean) collapsedSectionsMap.get(sectionKey);
    			// A key with no stored state counts as collapsed, so its first toggle stores
    			// false. Rows are rebuilt after every toggle.
    			boolean isCollapsed = currentState != null ? currentState.booleanValue() : true;
    			collapsedSectionsMap.put(sectionKey, Boolean.valueOf(!isCollapsed));
    			updatesAdapter.rebuildRows();
            	return KotlinUnit.INSTANCE;
                
            case 20:
                GraphHolder session = (GraphHolder) this.captured;
                GraphConfig config = (GraphConfig) obj;
                config.getClass();
                GraphSessionFactory cameraGraph = session.factory;
                // The closed check and createSession run together under the factory's lock. A
                // closed factory throws IllegalStateException.
                synchronized (cameraGraph.lock) {
                    if (cameraGraph.closed) {
                        throw new IllegalStateException("Check failed.");
                    }
                    TextToken defaultToken = Duration2.ZERO_VALUE;
                    TextToken sessionSettings = Duration2.ZERO_VALUE;
                    sessionSettings.getClass();
                    // Each session gets a token named "CameraGraph-" followed by the next counter
                    // value.
                    Duration2 token = new Duration2("CameraGraph-" + TextToken.COUNTER.incrementAndGet(sessionSettings));
                    return cameraGraph.createSession(config, token);
                }
                
            default:
                // Releases every captured surface in list order. The throwable is not used.
                List surfaces = (List) this.captured;
                Throwable throwable2 = (Throwable) obj;
                Iterator it6 = surfaces.iterator();
                while (it6.hasNext()) {
                	((SurfaceHandle) it6.next()).release();
                }
                return KotlinUnit.INSTANCE;
            }
      } catch (Throwable thrown) {
          throw sneakyThrow(thrown);
      }
    }

    // Rethrows checked exceptions (such as from close()) without wrapping them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
