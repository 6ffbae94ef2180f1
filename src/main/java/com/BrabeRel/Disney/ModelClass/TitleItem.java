/*
 * Holds a public name and count; only the name has a getter.
 */
package com.BrabeRel.Disney.ModelClass;

public class TitleItem {
    public String name;
    public int count;

    public String getName() {
        return this.name;
    }

}
