/*
 * Remote record pairing a version number, nerd, with the configuration it carries, shannon.
 */
package com.zalritra.wallpaper.heavenwallpaper;

public class ConfigRecord {

    public long nerd;
    public AppConfig shannon;
}
