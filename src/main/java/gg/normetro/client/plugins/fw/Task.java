package gg.normetro.client.plugins.fw;

public abstract class Task {
    TaskManager manager;

    // Returns true when the task acted this tick
    public abstract boolean run();

    // The task manager runs no task for that many game ticks
    protected void sleep(int ticks) {
        manager.sleep(ticks);
    }
}
