/*
 * Declares the getter and setter pair for a single string value, val.
 */
package unnamed;

public interface RealmStringInterface {
    public String getVal();
    public void setVal(String value);
}
