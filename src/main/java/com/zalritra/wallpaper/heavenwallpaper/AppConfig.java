/*
 * Configuration as public fields without logic, five longs and twelve strings; the tests parse it
 * from stored JSON with Gson and put an offer rule in assurance21.
 */
package com.zalritra.wallpaper.heavenwallpaper;

public class AppConfig {

    public long restrict;
    public long harman;
    public long insanity;
    public long sparse;
    public long guarantee;

    public String kamalnayan;
    public String request;
    public String unmesh;
    public String florists;

    public String assurance11;
    public String assurance12;
    public String assurance21;
    public String assurance22;
    public String assurance31;
    public String assurance32;
    public String assurance41;
    public String assurance42;
}
