// Stand-in of the game client (RuneLite with Unethicalite).
package net.runelite.client.config;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Singleton;

@Singleton
public class ConfigManager {
    private final Map<String, Object> values = new HashMap<>();

    public void setConfiguration(String group, String key, Object value) {
        values.put(group + "." + key, value);
    }

    // Answers each @ConfigItem method with the value set for it, else with the interface's default
    public <T extends Config> T getConfig(Class<T> type) {
        String group = type.getAnnotation(ConfigGroup.class).value();
        InvocationHandler handler = (proxy, method, args) -> {
            String key = group + "." + method.getAnnotation(ConfigItem.class).keyName();
            return values.containsKey(key) ? values.get(key) : InvocationHandler.invokeDefault(proxy, method, args);
        };
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, handler));
    }
}
