/*
 * Keeps the plug-in's tasks sorted by priority and, once per game tick, runs them in turn until
 * one reports that it acted, recording that task's name. A task can make the manager skip the
 * following ticks through Task.sleep, which reaches back through the manager field that add sets.
 */
package gg.normetro.client.plugins.fw;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

import net.runelite.client.eventbus.EventBus;

public class TaskManager {
    private final EventBus eventBus;
    private final List<Task> tasks = new ArrayList<>();
    private String currentTask;
    private int sleepTicks;

    @Inject
    public TaskManager(EventBus eventBus) {
        this.eventBus = eventBus;
    }

    // Keeps the tasks ordered by priority, highest first; equal priorities stay in the order added
    public void add(Task task) {
        task.manager = this;
        // Every task class must carry @TaskDesc; describe returns null otherwise, and add fails
        // here.
        if (describe(task).register()) {
            eventBus.register(task);
        }
        tasks.add(task);
        tasks.sort(Comparator.comparingInt((Task t) -> describe(t).priority()).reversed());
    }

    public void clear() {
        for (Task task : tasks) {
            if (describe(task).register()) {
                eventBus.unregister(task);
            }
        }
        tasks.clear();
        // Resetting the name and the sleep count lets a later start-up begin with no leftover
        // pause.
        currentTask = null;
        sleepTicks = 0;
    }

    // Runs once a game tick: the tasks in order until one acts
    public void run() {
        if (sleepTicks > 0) {
            // Example: sleep(2) during tick 1 makes ticks 2 and 3 return here with the old name
            // kept, and tick 4 runs the tasks again.
            sleepTicks--;
            return;
        }
        currentTask = null;
        for (Task task : tasks) {
            if (task.run()) {
                currentTask = describe(task).name();
                return;
            }
        }
    }

    public String getCurrentTask() {
        return currentTask;
    }

    void sleep(int ticks) {
        sleepTicks = ticks;
    }

    private static TaskDesc describe(Task task) {
        return task.getClass().getAnnotation(TaskDesc.class);
    }
}
