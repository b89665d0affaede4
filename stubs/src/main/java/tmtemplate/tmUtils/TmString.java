// Stand-in for the absent tmtemplate framework (written anew from the program's calls).
package tmtemplate.tmUtils;

/** Up to four strings carried together. */
public class TmString {

    private String string1;
    private String string2;
    private String string3;
    private String string4;

    public TmString() {
        this("");
    }

    public TmString(String s1) {
        this(s1, null, null, null);
    }

    public TmString(String s1, String s2) {
        this(s1, s2, null, null);
    }

    public TmString(String s1, String s2, String s3, String s4) {
        string1 = s1;
        string2 = s2;
        string3 = s3;
        string4 = s4;
    }

    public String getString1() {
        return string1;
    }

    public String getString2() {
        return string2;
    }

    public String getString3() {
        return string3;
    }

    public String getString4() {
        return string4;
    }

    public void setString1(String s) {
        string1 = s;
    }

    public void setString2(String s) {
        string2 = s;
    }

    public void setString3(String s) {
        string3 = s;
    }

    @Override
    public String toString() {
        return string1;
    }
}
