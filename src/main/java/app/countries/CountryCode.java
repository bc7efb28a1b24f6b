/*
 * Plain holder for one country's display name, ISO code and dial code.
 */
package app.countries;

public class CountryCode {

    public String name  = "";
    public String isoCode = "";
    public String dialCode = "";
}
