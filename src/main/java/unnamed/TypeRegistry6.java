package unnamed;

public interface TypeRegistry6 {
    gj7 getTypeAdapter(Class type);

    boolean supports(Class type);
}
