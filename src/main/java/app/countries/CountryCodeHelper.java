/*
 * Loads the bundled countries JSON resource once and turns each object's "iso" and "tel" values
 * into a CountryCode, with a name built through Locale. It then serves lookups over that list. The
 * constructor does all the reading and parsing, so getInstance and the find methods only walk the
 * in-memory list. Read or parse failures are swallowed, which leaves an empty or partial list
 * instead of an exception.
 */
package app.countries;

import android.content.Context;

import com.norrorex.on.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CountryCodeHelper {

    public static CountryCodeHelper instance;
    public final ArrayList<CountryCode> countries = new ArrayList<>();

    /**
     * Same length as the JSON array, with slot i holding entry i's ISO code; slots for entries
     * that are not objects stay null, so indexes here need not match positions in countries.
     */
    public final String[] isoCodes;

    public Context context = null;

    public CountryCodeHelper(Context context) {
        // Only the application context is kept, so the singleton does not hold an Activity alive.
        this.context = context.getApplicationContext();

        InputStream inputStream = context.getResources().openRawResource(R.raw.countries);
        Writer writer = new StringWriter();
        char[] buffer = new char[1024];
        try {
            Reader reader = new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8));
            int n;
            // Copies the raw resource in 1024-char chunks; on an IOException the text read so far
            // is kept and parsed.
            while ((n = reader.read(buffer)) != -1) {
                writer.write(buffer, 0, n);
            }
        } catch (IOException ex) {
        } finally {
            try {
                inputStream.close();
            } catch (IOException ex) {
            }
        }
        String countriesJson = writer.toString();
        // Starts empty so that malformed JSON yields zero countries instead of a null array.
        JSONArray jsonArray = new JSONArray();
        try {
            jsonArray = new JSONArray(countriesJson);
        } catch (JSONException jsonException) {
        }

        isoCodes = new String[jsonArray.length()];
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject json = jsonArray.optJSONObject(i);
            if (json != null) {
                CountryCode countryCode = new CountryCode();
                countryCode.isoCode = json.optString("iso");
                countryCode.dialCode = json.optString("tel");
                countryCode.name = localizedName(json.optString("iso"));
                countries.add(countryCode);
                isoCodes[i] = countryCode.isoCode;
            }
        }
    }

    /**
     * The first caller's application context is kept for good, and later contexts are ignored.
     */
    public static CountryCodeHelper getInstance(Context context) {
        if (instance == null) {
            instance = new CountryCodeHelper(context);
        }
        return instance;
    }

    public ArrayList<CountryCode> getCountries() {
        return countries;
    }

    public CountryCode findByIso(String isoCode) {
        CountryCode city = null;
        // Linear scan that returns the first match; a null or unknown code returns null, because
        // equals(null) is false.
        for (int i = 0, N = this.countries.size(); i < N; i++) {
            city = this.countries.get(i);
            if (city.isoCode.equals(isoCode)) {
                return city;
            }
        }
        return null;
    }

    public CountryCode findByDialCode(String dialCode) {
        CountryCode city = null;
        // Same first-match scan over dial codes, compared exactly as stored.
        for (int i = 0, N = this.countries.size(); i < N; i++) {
            city = this.countries.get(i);
            if (city.dialCode.equals(dialCode)) {
                return city;
            }
        }
        return null;
    }

    public final String localizedName(String isoCode) {
        // Builds a Locale from the default locale's display language and the given ISO country,
        // then returns that Locale's display country with surrounding spaces trimmed.
        final Locale currentLocale = Locale.getDefault();
        final String currentLanguage = currentLocale.getDisplayLanguage();
        final Locale locale = new Locale(currentLanguage, isoCode);
        final String countryName = locale.getDisplayCountry();
        return countryName.trim();
    }

}
