// Stand-in for the Adjust SDK (com.adjust.sdk:adjust-android, not served here): AdjustAttribution,
// where an install came from: the network, campaign, ad group and creative named by the stand-in's
// setting (see Adjust), "Organic" when it names no network. The app sends its text form to the
// backend, which reads these fields back from it.
package com.adjust.sdk;

import java.util.HashMap;
import java.util.Map;

public final class AdjustAttribution {
    private final String network;
    private final String campaign;
    private final String adgroup;
    private final String creative;

    AdjustAttribution(String setting) {
        Map<String, String> fields = new HashMap<>();
        for (String pair : setting == null ? new String[0] : setting.split(",")) {
            int equals = pair.indexOf('=');
            if (equals > 0) fields.put(pair.substring(0, equals).trim(), pair.substring(equals + 1).trim());
        }
        String named = fields.get("network");
        network = named == null || named.isEmpty() ? "Organic" : named;
        campaign = fields.getOrDefault("campaign", "");
        adgroup = fields.getOrDefault("adgroup", "");
        creative = fields.getOrDefault("creative", "");
    }

    /** "network=...,campaign=...,adgroup=...,creative=...", leaving out the fields not named. */
    @Override
    public String toString() {
        String[][] fields = {{"network", network}, {"campaign", campaign}, {"adgroup", adgroup}, {"creative", creative}};
        StringBuilder text = new StringBuilder();
        for (String[] field : fields) {
            if (field[1].isEmpty()) continue;
            text.append(text.length() == 0 ? "" : ",").append(field[0]).append('=').append(field[1]);
        }
        return text.toString();
    }
}
