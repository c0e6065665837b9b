/*
 * Registers a project factory in the global lookup that treats any folder whose direct children
 * include project.udw as a project and builds a UDWProject for it.
 */
package com.zenridor.project;

import com.zenridor.core.project.UDWProject;

import java.io.IOException;

import org.netbeans.api.project.Project;
import org.netbeans.spi.project.ProjectFactory;
import org.netbeans.spi.project.ProjectState;
import org.openide.filesystems.FileObject;
import org.openide.util.lookup.ServiceProvider;

@ServiceProvider(service = ProjectFactory.class)
public class UDWProjectFactory implements ProjectFactory {

    public UDWProjectFactory() {
    }

    @Override
    public boolean isProject(FileObject projectDirectory) {
        boolean isProject = false;
        FileObject[] files = projectDirectory.getChildren();

        // An empty or null child list leaves the result false, and subfolders are never searched.
        if (null != files && files.length > 0) {
            for (int i = 0; i < files.length; i++) {
                FileObject file = files[i];

                if ("project.udw".equals(file.getNameExt())) {
                    isProject = true;
                    break;
                }
            }
        }
        return isProject;
    }

    @Override
    public Project loadProject(FileObject projectDirectory, ProjectState state) throws IOException {
        // The check runs again here so that a folder without project.udw gives null, which tells
        // the platform the folder is not this factory's project.
        return isProject(projectDirectory) ? new UDWProject(projectDirectory, state) : null;
    }

    @Override
    public void saveProject(Project project) throws IOException, ClassCastException {
    }
}
