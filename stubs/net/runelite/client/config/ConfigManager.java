// Stand-in for the client's config store: values by group and key, read through a plug-in's config interface.
package net.runelite.client.config;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

public class ConfigManager {
    private final Map<String, Object> values = new HashMap<>();

    public void setConfiguration(String group, String key, Object value) {
        values.put(group + "." + key, value);
    }

    /**
     * Answers each config item with the value stored under the interface's group and the item's key when one is set
     * and fits the item's type (text is converted for booleans, numbers and enums), else with the item's default.
     */
    public <T extends Config> T getConfig(Class<T> type) {
        String group = type.getAnnotation(ConfigGroup.class).value();
        Object config = Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            Object value = values.get(group + "." + method.getAnnotation(ConfigItem.class).keyName());
            if (value instanceof String) {
                value = convert((String) value, method.getReturnType());
            }
            if (MethodType.methodType(method.getReturnType()).wrap().returnType().isInstance(value)) {
                return value;
            }
            return MethodHandles.privateLookupIn(type, MethodHandles.lookup())
                    .unreflectSpecial(method, type)
                    .bindTo(proxy)
                    .invokeWithArguments();
        });
        return type.cast(config);
    }

    /**
     * Only boolean, int and enum text is converted. The client's ConfigManager also parses other
     * types, such as Color and Duration.
     */
    private static Object convert(String text, Class<?> type) {
        try {
            if (type == boolean.class) {
                return Boolean.parseBoolean(text);
            }
            if (type == int.class) {
                return Integer.parseInt(text);
            }
            if (type.isEnum()) {
                return enumValue(type, text);
            }
            return text;
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object enumValue(Class<?> type, String name) {
        return Enum.valueOf((Class<? extends Enum>) type, name);
    }

}
