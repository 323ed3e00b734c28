/*
 * Reversible change that sets one transition on a named clip in a Project. addListener applies the
 * enter transition and removeListener applies the exit one, each to transitionIn when isFront is
 * set and to transitionOut otherwise. The transition is copied before it is stored, and a null
 * transition clears that field.
 */
package unnamed;

public final class ViewTransitionChange implements ObserverRegistry {
    public final String targetName;
    public final Transition enterTransition;
    public final Transition exitTransition;
    public final boolean isFront;
    public final String description;

    public ViewTransitionChange(String targetName, Transition enterTransition, Transition exitTransition, boolean isFront) {
        targetName.getClass();
        this.targetName = targetName;
        this.enterTransition = enterTransition;
        this.exitTransition = exitTransition;
        this.isFront = isFront;
        // A null exit transition makes the name "Remove transition" whatever isFront is; otherwise
        // isFront picks "Front transition" over "Transition".
        this.description = exitTransition == null ? "Remove transition" : isFront ? "Front transition" : "Transition";
    }

    @Override
    public String getName() {
        return this.description;
    }

    @Override
    public void addListener(Project project) {
        project.getClass();
        applyTransition(project, this.enterTransition);
    }

    @Override
    public void removeListener(Project project) {
        project.getClass();
        applyTransition(project, this.exitTransition);
    }

    public final void applyTransition(Project project, Transition transition) {
        LocatedClip location = SettingsKey.findLocation(project, this.targetName);
        // A missing location or clip makes the call do nothing.
        if (location == null) {
            return;
        }
        Clip clip = location.clip;
        if (clip == null) {
            return;
        }
        if (this.isFront) {
            clip.transitionIn = transition != null ? Transition.copy(transition) : null;
        } else {
            clip.transitionOut = transition != null ? Transition.copy(transition) : null;
        }
    }
}
