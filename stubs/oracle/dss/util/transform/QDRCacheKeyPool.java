/* Replacement of the cube library's pool of QDRCacheKeys: reuses returned keys (up to its size). */
package oracle.dss.util.transform;

import java.util.ArrayDeque;

public class QDRCacheKeyPool {
    private final int m_size;
    private final ArrayDeque<QDRCacheKey> m_free = new ArrayDeque<QDRCacheKey>();

    public QDRCacheKeyPool(int size) {
        m_size = size;
    }

    public synchronized QDRCacheKey getCacheKeyFromPool(QDRLite qdr) {
        QDRCacheKey key = m_free.poll();
        if (key == null)
            return new QDRCacheKey(qdr);
        key.m_qdr = qdr;
        return key;
    }

    public synchronized void returnCacheKeyToPool(QDRCacheKey key) {
        if (key != null && m_free.size() < m_size)
            m_free.push(key);
    }
}
