/* Replacement of the cube library's pool of MemberQDRCacheKeys: reuses returned keys (up to its size). */
package oracle.dss.util.transform;

import java.util.ArrayDeque;

public class MemberQDRCacheKeyPool {
    private final int m_size;
    private final ArrayDeque<MemberQDRCacheKey> m_free = new ArrayDeque<MemberQDRCacheKey>();

    public MemberQDRCacheKeyPool(int size) {
        m_size = size;
    }

    public synchronized MemberQDRCacheKey getCacheKeyFromPool(MemberWrapper[][] pages, int edge, int layer, int slice, int flags) {
        MemberQDRCacheKey key = m_free.poll();
        if (key == null)
            return new MemberQDRCacheKey(pages, edge, layer, slice, flags);
        key.set(pages, edge, layer, slice, flags);
        return key;
    }

    public synchronized void returnCacheKeyToPool(MemberQDRCacheKey key) {
        if (key != null && m_free.size() < m_size)
            m_free.push(key);
    }
}
