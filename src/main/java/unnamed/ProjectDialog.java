/*
 * Builds and shows a "new project" dialog whose chips and name field edit one shared ProjectSpec,
 * prefilled with 1920 longest side, 30 fps, a timestamped name, 9:16 aspect and background
 * "000000". show2 builds a scrolling column of labels, a name field and four chip rows; each row
 * gets its own SpecOptionSetter that writes picks back into the spec. A summary line is rebuilt
 * from the spec by updateSummary. Continue hands the spec, the name field and the caller's
 * callback to DialogClickHandler.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.drawable.GradientDrawable;
import android.view.ContextThemeWrapper;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dranotix.meetup.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public abstract class ProjectDialog {

    public static void show2(final Activity activity, final String suggestedName, final ResultCallback9 onCreate) {
        DimensionResolver dp = new DimensionResolver( activity, 0 );
        int longestSide = 1920;
        // The preselected indices passed to createOptionRow below must line up with these
        // defaults: aspect index 1 is "9:16", resolution index 1 is 1920, fps index 2 is 30 and
        // background index 0 is "000000"; changing a default here without its index makes the
        // highlighted chip disagree with the spec.
        final ProjectSpec spec = new ProjectSpec( longestSide, 30, "Project " + new SimpleDateFormat( "d MMM HH:mm", Locale.getDefault() ).format( new Date() ), "9:16", "000000" );

        LinearLayout col = new LinearLayout( activity );
        col.setOrientation( LinearLayout.VERTICAL );
        col.setPadding( ((Number) dp.resolve( 16 )).intValue(), ((Number) dp.resolve( 2 )).intValue(), ((Number) dp.resolve( 16 )).intValue(), ((Number) dp.resolve( 4 )).intValue() );

        final EditText nameInput = new EditText( activity );
        nameInput.setText( spec.name );
        // Puts the cursor after the prefilled name, e.g. at index 19 for a 19-character name, so
        // typing appends.
        nameInput.setSelection( spec.name.length() );
        nameInput.setTextColor( -1 );
        nameInput.setTextSize( 13f );
        nameInput.setHintTextColor( 1728053247 );
        nameInput.setHint( "Project name" );
        GradientDrawable box = new GradientDrawable();
        box.setColor( 352321535 );
        box.setCornerRadius( ((Number) dp.resolve( 10 )).intValue() );
        nameInput.setBackground( box );
        nameInput.setPadding( ((Number) dp.resolve( 10 )).intValue(), ((Number) dp.resolve( 7 )).intValue(), ((Number) dp.resolve( 10 )).intValue(), ((Number) dp.resolve( 7 )).intValue() );
        nameInput.setSingleLine();

        TextView summary = new TextView( activity );
        summary.setTextSize( 10f );
        summary.setTextColor( -4342339 );
        summary.setPadding( 0, ((Number) dp.resolve( 6 )).intValue(), 0, 0 );

        col.addView( createLabel( activity, dp, "Name" ) );
        col.addView( nameInput );
        col.addView( createLabel( activity, dp, "Aspect  ·  Match = follow the first clip" ) );
        // Each pair keeps the stored value first and the chip text second; only the second half
        // becomes a label, and the whole list goes to the setter so a picked index maps back to
        // its value.
        List<Pair2> aspects = ListFactory.asList( new Pair2[] {
                new Pair2( "match", "Match" ),
                new Pair2( "9:16", "9:16" ),
                new Pair2( "1:1", "1:1" ),
                new Pair2( "16:9", "16:9" ),
                new Pair2( "4:5", "4:5" )
        } );
        ArrayList aspectLabels = new ArrayList( ListUtils.sizeHint( aspects, 10 ) );
        for( Pair2 aspect : aspects ) {
            aspectLabels.add( (String) aspect.second );
        }
        // Each setter gets the same spec plus its own list and a distinct trailing index, 0 to 3,
        // one per row.
        col.addView( createOptionRow( activity, dp, spec, summary, aspectLabels, 1,
                new SpecOptionSetter( spec, aspects, 0 ) ) );
        col.addView( createLabel( activity, dp, "Resolution (longest side)" ) );
        List<Pair2> resolutions = ListFactory.asList( new Pair2[] {
                new Pair2( 1280, "720p" ),
                new Pair2( 1920, "1080p" ),
                new Pair2( 3840, "4K" )
        } );
        ArrayList resLabels = new ArrayList( ListUtils.sizeHint( resolutions, 10 ) );
        for( Pair2 resolution : resolutions ) {
            resLabels.add( (String) resolution.second );
        }
        col.addView( createOptionRow( activity, dp, spec, summary, resLabels, 1,
                new SpecOptionSetter( spec, resolutions, 1 ) ) );
        col.addView( createLabel( activity, dp, "Frame rate" ) );
        // Frame rates have no display half, so labels are derived, e.g. 24 becomes "24 fps".
        List<Integer> frameRates = ListFactory.asList( new Integer[] { 24, 25, 30, 60 } );
        ArrayList fpsLabels = new ArrayList( ListUtils.sizeHint( frameRates, 10 ) );
        for( Object rate : frameRates ) {
            fpsLabels.add( ((Number) rate).intValue() + " fps" );
        }
        col.addView( createOptionRow( activity, dp, spec, summary, fpsLabels, 2,
                new SpecOptionSetter( spec, frameRates, 2 ) ) );
        col.addView( createLabel( activity, dp, "Background" ) );
        List<Pair2> backgrounds = ListFactory.asList( new Pair2[] {
                new Pair2( "000000", "Black" ),
                new Pair2( "FFFFFF", "White" ),
                new Pair2( "141418", "Charcoal" ),
                new Pair2( "1B1F5A", "Navy" )
        } );
        ArrayList bgLabels = new ArrayList( ListUtils.sizeHint( backgrounds, 10 ) );
        for( Pair2 background : backgrounds ) {
            bgLabels.add( (String) background.second );
        }
        col.addView( createOptionRow( activity, dp, spec, summary, bgLabels, 0,
                new SpecOptionSetter( spec, backgrounds, 3 ) ) );
        // Fills the summary once before showing, since it is otherwise only refreshed after a
        // pick.
        updateSummary( spec, summary );
        col.addView( summary );

        ScrollView scroll = new ScrollView( activity );
        // The column is wrapped so the dialog can scroll on short screens.
        scroll.addView( col );

        (new AlertDialog.Builder( new ContextThemeWrapper( activity, R.style.DranoTixDialogTheme ) )).setTitle( "New project · ".concat( suggestedName ) )
                .setView( scroll ).setPositiveButton( "Continue", new DialogClickHandler( spec, nameInput, onCreate, 0 ) ).setNegativeButton( "Cancel", null ).show();
    }

    public static final TextView createLabel( Activity activity,
                                                     DimensionResolver dp, String label) {
        TextView tv = new TextView( activity );
        tv.setText( label );
        tv.setTextSize( 10f );
        tv.setTextColor( -4342339 );
        tv.setPadding( 0, ((Number) dp.resolve( 6 )).intValue(), 0, ((Number) dp.resolve( 3 )).intValue() );
        return tv;
    }

    public static final LinearLayout createOptionRow( final Activity activity,
            final DimensionResolver dp, final ProjectSpec spec, final TextView summary,
            final ArrayList options, int selected, final ResultCallback9 onPick) {
        LinearLayout row = new LinearLayout( activity );
        row.setOrientation( LinearLayout.HORIZONTAL );
        final IntHolder theSelected = new IntHolder();
        theSelected.value = selected;
        // The builder reaches itself through this holder to redraw the row after a pick.
        final ValueHolder build = new ValueHolder();
        Action2 rebuild = new ChipRowBuilder( row, options, activity, theSelected, dp, onPick, build, spec, summary );
        // Must be assigned before the first invoke, or a pick could find the holder still empty.
        build.value = rebuild;
        // Draws the chips once now, marking the selected index.
        rebuild.invoke();

        return row;
    }

    public static final void updateSummary( ProjectSpec spec, TextView summary) {
        // A throwaway project with placeholder ids exists only so applyTo can fill in a canvas to
        // measure.
        Project project = new Project( "x", "x", 0, 0, 0L, 2044);
        spec.applyTo( project, 1080, 1920);
        ProjectCanvas canvas = project.canvas;
        // Passing 1080 and 1920 means the shown size comes from whatever canvas applyTo derives
        // with those figures, giving text such as "width × height  ·  30 fps".
        summary.setText( canvas.width + " × " + canvas.height + "  ·  " + spec.fps + " fps" );
    }

}
