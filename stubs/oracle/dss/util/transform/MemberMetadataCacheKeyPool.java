/* Replacement of the cube library's pool of MemberMetadataCacheKeys: reuses returned keys (up to its size). */
package oracle.dss.util.transform;

import java.util.ArrayDeque;

public class MemberMetadataCacheKeyPool {
    private final int m_size;
    private final ArrayDeque<MemberMetadataCacheKey> m_free = new ArrayDeque<MemberMetadataCacheKey>();

    public MemberMetadataCacheKeyPool(int size) {
        m_size = size;
    }

    public synchronized MemberMetadataCacheKey getCacheKeyFromPool(MemberWrapper[][] pages, int edge, int layer, long slice, String type) {
        MemberMetadataCacheKey key = m_free.poll();
        if (key == null)
            return new MemberMetadataCacheKey(pages, edge, layer, slice, type);
        key.set(pages, edge, layer, slice, type);
        return key;
    }

    public synchronized void returnCacheKeyToPool(MemberMetadataCacheKey key) {
        if (key != null && m_free.size() < m_size)
            m_free.push(key);
    }
}
