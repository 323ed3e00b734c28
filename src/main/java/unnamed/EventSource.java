package unnamed;

/**
 * An activity whose lifecycle others observe; used as the Context media sources are read with.
 */
public abstract class EventSource extends BaseActivity {
}
