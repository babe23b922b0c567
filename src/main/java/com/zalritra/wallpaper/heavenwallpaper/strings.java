package com.zalritra.wallpaper.heavenwallpaper;

// One offer rule: "soak,mutant,nadir,referendum,bisujaksha,drain,literature,wait".
// The empty rule leaves every number at 0 and every word empty, so no offer passes.
public class strings {

    public long soak;
    public long mutant;
    public long nadir;
    public long referendum;
    public long bisujaksha;
    public String drain = "";
    public String literature = "";
    public long wait;

    public strings(String rule) {
        if (rule.isEmpty()) {
            return;
        }
        String[] parts = rule.split(",");
        soak = Long.parseLong(parts[0]);
        mutant = Long.parseLong(parts[1]);
        nadir = Long.parseLong(parts[2]);
        referendum = Long.parseLong(parts[3]);
        bisujaksha = Long.parseLong(parts[4]);
        drain = parts[5];
        literature = parts[6];
        wait = Long.parseLong(parts[7]);
    }
}
