package oracle.adf.model.dvt.binding.gantt;

import java.util.ArrayList;
import java.util.HashMap;

import oracle.adf.model.dvt.binding.BindingConstants;
import oracle.jbo.mom.xml.DefElement;
import oracle.jbo.uicli.binding.JUCtrlHierTypeBinding;

import org.w3c.dom.NodeList;

/**
 * Data map handler for the Gantt control binding definition.
 *
 * Handles loading the definition from the XML format.
 */
@Deprecated
public class GanttDataMapHandler implements BindingConstants {
  private HashMap<String, NodeDefinition> m_nodeMap = new HashMap<String,NodeDefinition>(10);
  private JUCtrlHierTypeBinding[] m_typeBindings;

  /**
   * Returns the type bindings that where added when loading the definition.
   *
   * @return JUCtrlHierTypeBinding[] type bindings loaded in the definition.
   */
  JUCtrlHierTypeBinding[] getTypeBindings() {
    // Stays null until getDefinition runs and finds a ganttDataMap element.
    return m_typeBindings;
  }

  /**
   * Returns the node definition map.
   * @return HashMap reference to an object containing the node definitions.
   */
  HashMap<String,NodeDefinition> getNodeDefinitions() {
    return m_nodeMap;
  }

  /**
   * Finds the ganttDataMap child element from the hierBinding element, and
   * generates node definitions for it.
   *
   * @param defElement The node definition element passed in at runtime.
   */
  @SuppressWarnings("unchecked")
  void getDefinition(DefElement defElement) {

    DefElement _dataMap =
      defElement.findChildElement("ganttDataMap");

    if (_dataMap == null) {
      // Without a ganttDataMap element, the type bindings and node map keep their earlier values.
      return;
    }

    ArrayList<JUCtrlHierTypeBinding> _typeBindings =
      new ArrayList<JUCtrlHierTypeBinding>(3);

    NodeList _defs = _dataMap.getChildrenByTagName("nodeDefinition");
    // A null node list is treated as having no children.
    for (int i = 0; i < (_defs == null ? 0 : _defs.getLength()); i++) {
      DefElement _def = (DefElement)_defs.item(i);
      NodeDefinition _node = handleNodeDefinition(_def);
      // Nodes are keyed by their type attribute; a later definition with the same type replaces
      // the earlier one in the map, while both still get a type binding.
      m_nodeMap.put(_node.getType(), _node);

      // construct a type binding for the hier binding
      JUCtrlHierTypeBinding _nodeTypeBinding = new JUCtrlHierTypeBinding();
      HashMap _mappings = new HashMap();

      if (_node.getAccessors() != null) {
        // The Accessors key is set only when the node declared accessors.
        _mappings.put("Accessors", _node.getAccessors());
      }

      _mappings.put("DefName", _node.getDefName());
      _nodeTypeBinding.init(_mappings);

      // add it to the list of type bindings
      _typeBindings.add(_nodeTypeBinding);
    }

    m_typeBindings = new JUCtrlHierTypeBinding[_typeBindings.size()];
    // Type bindings keep the document order of the nodeDefinition elements.
    _typeBindings.toArray(m_typeBindings);
  }

  /**
   * Returns an encapsulation object of the Node definition, defName, type, attributes,
   * metrics, and accessors.
   * @param nodeDef The DefElement for the nodeDefinition element.
   * @return NodeDefinition Node definition object.
   */
  private NodeDefinition handleNodeDefinition(DefElement nodeDef) {
    String _defName = nodeDef.getAttribute("DefName");
    String _defType = nodeDef.getAttribute("type");
    HashMap<String, String> _attrMap = new HashMap<String,String>(10);
    HashMap<String, String> _accessorMap = new HashMap<String,String>(10);
    String[] _accessorArr = null;
    ArrayList<String> _metrics = null;
    NodeList _nodeChildren = nodeDef.getChildNodes();
    for (int i = 0; i < (_nodeChildren == null ? 0 : _nodeChildren.getLength()); i++) {
      // Every child node is cast to DefElement, so the children are assumed to be elements.
      DefElement _nodeChild = (DefElement)_nodeChildren.item(i);
      if ("AttrNames".equals(_nodeChild.getElementName())) {
        // Process the attributes
        NodeList _attrs = _nodeChild.getChildNodes();
        for (int j = 0; j < (_attrs == null ? 0 : _attrs.getLength()); j++) {
          DefElement _attr = (DefElement)_attrs.item(j);
          if ("item".equalsIgnoreCase( _attr.getElementName() )) {
            String _value = _attr.getAttribute("Value");
            String _type = _attr.getAttribute("type");
            // Items typed "metric" are collected as metrics; every other type becomes an attribute
            // keyed by its type, and the last one with a given type wins. A missing type attribute
            // makes this call throw.
            if (_type.equals("metric")) {
              // Process the metric
              if (_metrics == null) {
                // Metrics stay null when the node declares none.
                _metrics = new ArrayList<String>(10);
              }
              _metrics.add( _value );
            } else {
              // Process the attribute
              _attrMap.put( _type, _value );
            }
          }
        }
      } else if ("Accessors".equals( _nodeChild.getElementName() )) {
        NodeList _accessors = _nodeChild.getChildNodes();
        if (_accessors != null) {
          // The array is sized to all children, so slots for children other than item stay null.
          _accessorArr = new String[_accessors.getLength()];
          for (int j = 0; j < _accessors.getLength(); j++) {
            DefElement _accessor = (DefElement)_accessors.item(j);
            if ("item".equalsIgnoreCase( _accessor.getElementName() ))
            {
              String _value = _accessor.getAttribute("Value");
              String _type = _accessor.getAttribute("type");
              _accessorMap.put( _type, _value);
              // The array keeps the accessors in document order, while the map keys them by type.
              _accessorArr[j] = _value;
            }
          }
        }
      }
    }

    return new NodeDefinition(_defName, _defType, _attrMap, _accessorMap, _accessorArr, _metrics);
  }
}
