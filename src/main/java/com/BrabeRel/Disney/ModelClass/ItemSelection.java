/*
 * Holds one selection as an index and its text; until they are set, the index is -1 and the text
 * is empty.
 */
package com.BrabeRel.Disney.ModelClass;

public class ItemSelection
{
    int index = -1;
    String text = "";

    public String getText()
    {
        return this.text;
    }

    public void setIndex(int index)
    {
        this.index = index;
    }

    public void setText(String text)
    {
        this.text = text;
    }

    public int getIndex()
    {
        return this.index;
    }
}
