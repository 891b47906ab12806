/*
 * Describes where a phone number belongs by looking it up in prefix maps stored as serialized
 * resources. The constructor fills a MappingFileProvider from the bundled config. loadPrefixMap
 * turns a country code, language and region into a file name and caches the loaded PhonePrefixMap
 * under that name. getDescriptionForNumber chooses the code, tries the requested language and may
 * fall back to English. Read errors are logged rather than thrown.
 */
package prefixmap;

import com.google.i18n.phonenumbers.Phonenumber;
import com.google.i18n.phonenumbers.prefixmapper.MappingFileProvider;
import com.google.i18n.phonenumbers.prefixmapper.PhonePrefixMap;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.util.HashMap;
import java.util.logging.Level;
import java.util.logging.Logger;

import com.google.i18n.phonenumbers.MetadataLoader;
import com.google.i18n.phonenumbers.metadata.DefaultMetadataDependenciesProvider;

public final class PhoneNumberGeocoder {
   public static final Logger LOGGER = Logger.getLogger(PhoneNumberGeocoder.class.getName());
   public final MappingFileProvider fileProvider;
   /**
    * Maps each file name to its loaded PhonePrefixMap; files that failed to load are never stored.
    */
   public final HashMap cache;
   public final String dataPath;
   public final MetadataLoader resourceLoader;

   public static void closeStream(ObjectInputStream stream) {
      // The stream is null when the ObjectInputStream constructor itself failed.
      if (stream != null) {
         try {
            stream.close();
         } catch (IOException e) {
            Level level = Level.WARNING;
            String message = e.toString();
            LOGGER.log(level, message);
         }
      }

   }

   public PhoneNumberGeocoder() {
      MappingFileProvider provider = new MappingFileProvider();
      this.fileProvider = provider;
      this.cache = new HashMap();
      this.dataPath = "/com/google/i18n/phonenumbers/geocoding/data/";
      this.resourceLoader = DefaultMetadataDependenciesProvider.getInstance().getMetadataLoader();
      InputStream source = this.resourceLoader.loadMetadata("/com/google/i18n/phonenumbers/geocoding/data/config");
      ObjectInputStream input = null;

      try {
         input = new ObjectInputStream(source);
         provider.readExternal(input);
      } catch (IOException e) {
         // A failed config read leaves the provider unfilled, and the constructor still completes.
         LOGGER.log(Level.WARNING, e.toString());
      } finally {
         closeStream(input);
      }

   }

   public final PhonePrefixMap loadPrefixMap(int countryCode, String language, String region) {
      String fileName = this.fileProvider.getFileName(countryCode, language, "", region);
      // An empty file name is treated as no data and gives null without touching the cache.
      if (fileName.length() == 0) {
         return null;
      } else {
         HashMap cache = this.cache;
         if (!cache.containsKey(fileName)) {
            StringBuilder pathBuilder = new StringBuilder();
            pathBuilder.append(this.dataPath);
            pathBuilder.append(fileName);
            String path = pathBuilder.toString();
            InputStream source = this.resourceLoader.loadMetadata(path);
            ObjectInputStream input = null;

            try {
               input = new ObjectInputStream(source);
               PhonePrefixMap prefixMap = new PhonePrefixMap();
               prefixMap.readExternal(input);
               // Only a fully read map is cached, so after an IOException this call returns null
               // from the cache lookup and the next call retries the file.
               cache.put(fileName, prefixMap);
            } catch (IOException e) {
               LOGGER.log(Level.WARNING, e.toString());
            } finally {
               closeStream(input);
            }
         }

         return (PhonePrefixMap)cache.get(fileName);
      }
   }

   public final String getDescriptionForNumber(Phonenumber.PhoneNumber number, String language, String region) {
      int countryCode = number.getCountryCode();
      if (countryCode == 1) {
         // Country code 1 is split by the first three national digits
         countryCode = (int)(number.getNationalNumber() / 10000000L);
         countryCode += 1000;
      }

      PhonePrefixMap prefixMap = this.loadPrefixMap(countryCode, language, region);
      String description;
      if (prefixMap != null) {
         description = prefixMap.lookup(number);
      } else {
         description = null;
      }

      // Chinese, Japanese and Korean skip the fallback, so an empty or missing result in those
      // languages returns an empty string.
      if ((description == null || description.length() == 0) && !language.equals("zh") && !language.equals("ja") && !language.equals("ko")) {
         // Fall back to the English data
         prefixMap = this.loadPrefixMap(countryCode, "en", "");
         if (prefixMap == null) {
            return "";
         }

         description = prefixMap.lookup(number);
      }

      // Callers never get null, because a missing description becomes an empty string.
      return description != null ? description : "";
   }
}
