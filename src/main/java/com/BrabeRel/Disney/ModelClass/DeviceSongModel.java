/*
 * Mutable holder for one audio file's title, album, artist, path and list index. Its fields are
 * package-private, so code outside this package uses the accessors.
 */
package com.BrabeRel.Disney.ModelClass;

/**
 * One music file on the device (see AppUtils.getSongs). position has a setter but no getter in this class.
 */
public class DeviceSongModel
{
    String description;
    String image;
    String link;
    /**
     * getSongs sets this to the list size just before adding the row, so it equals the row's
     * index: 0 for the first row.
     */
    int position;
    String subtitle;
    String title;

    public String getDescription()
    {
        return this.description;
    }

    public void setPosition(int position)
    {
        this.position = position;
    }

    public void setDescription(String description)
    {
        this.description = description;
    }

    public String getSubtitle()
    {
        return this.subtitle;
    }

    public void setSubtitle(String subtitle)
    {
        this.subtitle = subtitle;
    }

    public String getImage()
    {
        return this.image;
    }

    public void setImage(String image)
    {
        this.image = image;
    }

    public String getTitle()
    {
        return this.title;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }

    /**
     * getSongs stores a file system path from MediaStore's DATA column here, not a URL.
     */
    public void setLink(String link)
    {
        this.link = link;
    }

    public String getLink()
    {
        return this.link;
    }
}
