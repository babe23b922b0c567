package com.zalritra.wallpaper.heavenwallpaper;

public class wikimedia {

    public long nerd;
    public fake shannon;
}
