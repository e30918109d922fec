/* Stand-in for the binding framework's action binding (a type only here). */
package oracle.jbo.uicli.binding;

import oracle.adf.model.binding.DCControlBinding;

/**
 * Empty in this stub; the framework's action binding also runs its operation through execute().
 */
public abstract class JUCtrlActionBinding extends DCControlBinding
{
}
