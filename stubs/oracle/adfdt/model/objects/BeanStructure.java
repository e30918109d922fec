// Stand-in for the design-time host's structure of a bean-based data source.
package oracle.adfdt.model.objects;

public class BeanStructure {
  private final String m_beanClass;

  public BeanStructure(String beanClass) { m_beanClass = beanClass; }

  public String getBeanClass() { return m_beanClass; }
}
