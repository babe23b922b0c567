package com.zalritra.wallpaper.heavenwallpaper;

// One offer rule: "maxDailyShows,maxDailyClicks,minStart,spacing,dailyLimit,adType,adUnitId,wait".
// The empty rule leaves every number at 0 and every word empty, so no offer passes.
public class OfferRule {

    public long maxDailyShows;
    public long maxDailyClicks;
    public long minStart;
    public long spacing;
    public long dailyLimit;
    public String adType = "";
    public String adUnitId = "";
    public long wait;

    public OfferRule(String rule) {
        // A null rule throws NullPointerException here, before any parsing.
        if (rule.isEmpty()) {
            return;
        }
        // Eight fields are needed: fewer throw ArrayIndexOutOfBoundsException, a bad number
        // NumberFormatException. "1,5,0,1,101,t,unit-1,500" gives wait 500.
        String[] parts = rule.split(",");
        maxDailyShows = Long.parseLong(parts[0]);
        maxDailyClicks = Long.parseLong(parts[1]);
        minStart = Long.parseLong(parts[2]);
        spacing = Long.parseLong(parts[3]);
        dailyLimit = Long.parseLong(parts[4]);
        adType = parts[5];
        adUnitId = parts[6];
        wait = Long.parseLong(parts[7]);
    }
}
