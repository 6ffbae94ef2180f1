package com.BrabeRel.Disney.ModelClass;

/**
 * Three public text slots with no accessors. Each stays null until it is assigned.
 */
public class TextHolder
{
    public String primary;
    public String secondary;
    public String tertiary;
}
