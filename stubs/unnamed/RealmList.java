// Part of the in-memory stand-in for Realm's runtime: a list field, plain or bound to a list cell.
package unnamed;

import io.realm.internal.LinkView;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

/**
 * Unmanaged it is a plain list; managed it reads and writes the links of a LinkView, and only
 * managed objects of the same Realm can be added.
 */
public class RealmList<E extends RealmModel> extends AbstractList<E> {

    private final List<E> unmanaged;
    private final Class<E> modelClass;
    private final LinkView linkView;
    private final RealmInstance realm;

    public RealmList() {
        this.unmanaged = new ArrayList<E>();
        this.modelClass = null;
        this.linkView = null;
        this.realm = null;
    }

    public RealmList(Class<E> modelClass, LinkView linkView, RealmInstance realm) {
        this.unmanaged = null;
        this.modelClass = modelClass;
        this.linkView = linkView;
        this.realm = realm;
    }

    @Override
    public E get(int location) {
        return linkView == null ? unmanaged.get(location) : realm.get(modelClass, linkView.getTargetRowIndex(location));
    }

    @Override
    public int size() {
        return linkView == null ? unmanaged.size() : linkView.size();
    }

    @Override
    public boolean add(E object) {
        if (linkView == null) {
            return unmanaged.add(object);
        }
        // An unmanaged object fails this cast, whereas a managed Realm list copies it into the
        // Realm first.
        linkView.b(((RealmObjectProxy) object).v().b().c());
        return true;
    }

    @Override
    public void clear() {
        if (linkView == null) {
            unmanaged.clear();
        } else {
            linkView.a();
        }
    }
}
