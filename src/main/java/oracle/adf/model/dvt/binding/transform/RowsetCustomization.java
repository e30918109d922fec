/*
 * Holds a customization's layout as a two-dimensional array of names, together with its list of
 * sort definitions; the setters keep the given array and list without copying them.
 */
package oracle.adf.model.dvt.binding.transform;

import java.util.ArrayList;

import oracle.adf.model.dvt.binding.common.CommonCustomization;
import oracle.adf.model.dvt.binding.common.SortDefinition;

/**
 * Customization implementation that holds a layout and sort definitions.
 */
@Deprecated
public class RowsetCustomization extends CommonCustomization
{

    /**
     * Both stay null until their setters are called.
     */
    private String[][] m_layout;
    private ArrayList<SortDefinition> m_sorts;

    public void setLayout ( String[][] layout )
    {
        m_layout = layout;
    }

    public String[][] getLayout()
    {
        return m_layout;
    }

    public void setSorts(ArrayList<SortDefinition> sorts){
      m_sorts = sorts;
    }
    
    public ArrayList<SortDefinition> getSorts()
    {
        return m_sorts;
    }
  
};
