/*
 * Holds one lesson's id, name, step count and display order; LessonsActivity sorts lessons by
 * order, and the name also marks the two sentinel cards.
 */
package com.belbetia.single.entity;

public class Lesson {
    private String name;
    private int id;
    private int steps;
    private int order;

    private String difficulty;
    private int rate;
    private int lock;

    private int index;


    public Lesson(int id, String name, int steps,int order) {
        this.id = id;
        this.name = name;
        this.steps = steps;
        this.order = order;
    }


    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }


    public int getSteps() {
        return steps;
    }

    public int getOrder() {
        return order;
    }
}
