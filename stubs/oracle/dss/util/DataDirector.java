/* Replacement of the cube library's data director interface: the model side a view talks to (listeners,
   the current cube, slices, drills, sorts, properties). */
package oracle.dss.util;

public interface DataDirector {
    DataAccess getDataAccess() throws DataDirectorException;

    MetadataMap getSupportedMetadataMap();

    DataMap getSupportedDataMap();
}
