package unnamed;

/** Whether the use cases a feature needs are bound; UseCaseMissing names the ones that are not. */
public interface UseCaseState {
}
