package oracle.adf.model.dvt.binding.common;

import java.io.Serializable;

import oracle.adf.model.binding.DCIteratorBinding;
import oracle.jbo.uicli.binding.JUCtrlHierTypeBinding;

/*
 * CommonDefinitionState -- common super class for RowsetDefinitionState and
 * TreeDefinitionState.
 */
 @Deprecated
public abstract class CommonDefinitionState implements Serializable
{

 /*
    * As a subclass of Serializable, this class needs a serial version UID.
    */
   private static final long serialVersionUID = 1L;
  public CommonDefinitionState()
  {
    super();
  }

 /*
  * Lazy instantiation of the type bindings for the specified iterator binding.
  */
 public JUCtrlHierTypeBinding[] getTypeBindings(DCIteratorBinding iterBinding)
  {
    // Built once from the first iterator binding passed in; later calls return that array whatever
    // binding they pass until clearTypeBindings() runs.
    if(m_typeBindings == null)
      m_typeBindings = generateTypeBindings(iterBinding);
    return m_typeBindings;
  }

 /*
  * This should be called when the structure of the binding definition changes
  * to prevent the old type bindings from being used by binding cache life span
  * optimizations.
  */
 public void clearTypeBindings()
 {
   m_typeBindings = null;
 }

  /*
  * Internal utility for constructing CubicDefinition framework specific type
  * bindings using the specified iterator binding (with which all returned type
  * bindings will be associated).
  */
  protected abstract JUCtrlHierTypeBinding[] generateTypeBindings(DCIteratorBinding iterBinding);

 public void setCaching(boolean fCaching)
 {
   m_caching = fCaching;
 }

 public boolean isCaching()
 {
   return m_caching;
 }

 /**
  * This field is transient, so it is null after deserialization and is rebuilt lazily on the next
  * getTypeBindings call.
  */
 protected transient JUCtrlHierTypeBinding[] m_typeBindings;
 
 /**
  * Shared default for definitions and bindings that have no definition yet, so isCaching agrees
  * across them.
  */
 public static final boolean CACHING_DEFAULT = true;
 private boolean m_caching = CACHING_DEFAULT;
}
