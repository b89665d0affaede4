// Stand-in for the absent tmtemplate framework (written anew from the program's calls).
package tmtemplate.vorlagen;

/** The global templates stored in the data folder at the first start: the delivery note and its styles. */
public class VorlagenFactoryGlobal {

    public static String getVorlage_delivery_xhtml() {
        return "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
                + "<html xmlns=\"http://www.w3.org/1999/xhtml\">\n"
                + "<head><title>${titel}</title><link rel=\"stylesheet\" type=\"text/css\" href=\"${css}\"/></head>\n"
                + "<body>\n<h1>${titel}</h1>\n<div class=\"adresse\">${adresse}</div>\n"
                + "<table class=\"positionen\">${positionen}</table>\n<div class=\"summe\">${summe}</div>\n</body>\n</html>\n";
    }

    public static String getVorlage_delivery_screen_css() {
        return "body { font-family: sans-serif; font-size: 12pt; margin: 1em; }\n"
                + "table.positionen { width: 100%; border-collapse: collapse; }\n"
                + "table.positionen td { border-bottom: 1px solid #ccc; padding: 2px; }\n"
                + ".summe { text-align: right; font-weight: bold; }\n";
    }

    public static String getVorlage_delivery_file_css() {
        return "@page { size: A4; margin: 2cm; }\n"
                + "body { font-family: sans-serif; font-size: 10pt; }\n"
                + "table.positionen { width: 100%; border-collapse: collapse; }\n"
                + "table.positionen td { border-bottom: 0.5pt solid #000; padding: 2pt; }\n"
                + ".summe { text-align: right; font-weight: bold; }\n";
    }
}
