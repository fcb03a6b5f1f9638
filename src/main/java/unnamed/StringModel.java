/*
 * Wraps a single string value; getName and setName route to getVal and setVal, which read and
 * write the one field.
 */
package unnamed;

public class StringModel extends ManagedObjectChecker implements RealmStringInterface {

    private String name;

    public String getName() {
        return getVal();
    }

    public void setName(String name) {
        setVal(name);
    }

    @Override
    public String getVal() {
        return name;
    }

    @Override
    public void setVal(String val) {
        this.name = val;
    }
}
