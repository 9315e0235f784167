// Stand-in of the game client (RuneLite with Unethicalite).
package net.runelite.client.plugins;

import com.google.inject.Binder;
import com.google.inject.Module;

// A plug-in is the Guice module of its own injector, so its @Provides methods are used
public abstract class Plugin implements Module {
    @Override
    public void configure(Binder binder) {
    }

    public void startUp() {
    }

    public void shutDown() {
    }
}
