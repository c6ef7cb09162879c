/*
 * Thin front over UserDataDao for the collection. Each method passes straight to the DAO, which is
 * created once per store with the given context. Collections are keyed by category id.
 */
package unnamed;

import android.content.Context;

import java.util.List;

/**
 * The collection of content pages, kept in the user database.
 */
public class CollectionStore {
    private Context context;
    public UserDataDao userDataDao;

    public CollectionStore(Context context) {
        this.context = context;
        userDataDao = new UserDataDao(this.context);
    }

    public long addCollection(ContentCollection collection) {
        return userDataDao.saveCollection(collection);
    }

    /**
     * Returns the number of rows deleted. The content page counts 0 as a failed removal.
     */
    public int removeCollection(int cdId) {
        return userDataDao.deleteCollection(cdId);
    }

    public boolean isCollected(int cdId) {
        return userDataDao.isCollected(cdId);
    }

    /**
     * Newest first.
     */
    public List getAll() {
        return userDataDao.getCollections();
    }
}
