package unnamed;

// Gson's ObjectConstructor for EnumMap types.
public interface InstanceFactory {
    Object createEnumMap();
}
