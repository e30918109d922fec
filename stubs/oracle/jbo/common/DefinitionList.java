/* Stand-in helper of the binding framework: a list that is a definition container. */
package oracle.jbo.common;

import java.util.ArrayList;

import oracle.binding.meta.DefinitionContainer;

public class DefinitionList<T> extends ArrayList<T> implements DefinitionContainer
{
}
