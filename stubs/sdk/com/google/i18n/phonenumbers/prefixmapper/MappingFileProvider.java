// Stand-in for libphonenumber's prefixmapper MappingFileProvider (com.googlecode.libphonenumber:
// prefixmapper, not served here): the index of the offline geocoder's data files. It reads a list
// of (calling code, languages) from the config stream and names the file "<code>_<language>" for a
// code and language it lists, else "". The geocoder data itself is not served either: the config
// under src/main/resources lists no files, so every lookup falls back to the country name.
package com.google.i18n.phonenumbers.prefixmapper;

import java.io.IOException;
import java.io.ObjectInput;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class MappingFileProvider {
    private final Map<Integer, Set<String>> languagesByCode = new HashMap<>();

    public MappingFileProvider() {
    }

    /** Reads an entry count, then per entry the calling code, a language count and the languages. */
    public void readExternal(ObjectInput input) throws IOException {
        languagesByCode.clear();
        int entries = input.readInt();
        for (int i = 0; i < entries; i++) {
            int code = input.readInt();
            int count = input.readInt();
            Set<String> languages = new HashSet<>();
            for (int j = 0; j < count; j++) {
                languages.add(input.readUTF());
            }
            languagesByCode.put(code, languages);
        }
    }

    /** The data file for the code in the language (or language_region), or "" when there is none. */
    public String getFileName(int countryCallingCode, String language, String script, String region) {
        Set<String> languages = languagesByCode.get(countryCallingCode);
        if (languages == null || language.length() == 0) {
            return "";
        }
        if (region.length() > 0 && languages.contains(language + "_" + region)) {
            return countryCallingCode + "_" + language + "_" + region;
        }
        return languages.contains(language) ? countryCallingCode + "_" + language : "";
    }
}
