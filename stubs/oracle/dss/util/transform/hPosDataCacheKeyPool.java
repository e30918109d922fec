/* Replacement of the cube library's pool of hPosDataCacheKeys: reuses returned keys (up to its size). */
package oracle.dss.util.transform;

import java.util.ArrayDeque;

public class hPosDataCacheKeyPool {
    private final int m_size;
    private final ArrayDeque<hPosDataCacheKey> m_free = new ArrayDeque<hPosDataCacheKey>();

    public hPosDataCacheKeyPool(int size) {
        m_size = size;
    }

    public synchronized hPosDataCacheKey getCacheKeyFromPool(MemberWrapper[][] pages, long row, long column, String type) {
        hPosDataCacheKey key = m_free.poll();
        if (key == null)
            return new hPosDataCacheKey(pages, row, column, type);
        key.set(pages, row, column, type);
        return key;
    }

    public synchronized void returnCacheKeyToPool(hPosDataCacheKey key) {
        if (key != null && m_free.size() < m_size)
            m_free.push(key);
    }
}
