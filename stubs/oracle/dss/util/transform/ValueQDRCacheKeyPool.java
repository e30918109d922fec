/* Replacement of the cube library's pool of ValueQDRCacheKeys: reuses returned keys (up to its size). */
package oracle.dss.util.transform;

import java.util.ArrayDeque;

public class ValueQDRCacheKeyPool {
    private final int m_size;
    private final ArrayDeque<ValueQDRCacheKey> m_free = new ArrayDeque<ValueQDRCacheKey>();

    public ValueQDRCacheKeyPool(int size) {
        m_size = size;
    }

    public synchronized ValueQDRCacheKey getCacheKeyFromPool(MemberWrapper[][] pages, int first, int second, int flags) {
        ValueQDRCacheKey key = m_free.poll();
        if (key == null)
            return new ValueQDRCacheKey(pages, first, second, flags);
        key.set(pages, first, second, flags);
        return key;
    }

    public synchronized void returnCacheKeyToPool(ValueQDRCacheKey key) {
        if (key != null && m_free.size() < m_size)
            m_free.push(key);
    }
}
