/*
 * Binds files with the comp extension to one MIME type and gives each such file a data object that
 * opens in a plain editor. Its node is a leaf whose lookup also carries the project that owns the
 * file, so context actions started on a page node can reach that project. The node's menu is the
 * standard data node menu. The node of the file named login gets an extra login toggle in front of
 * that menu.
 */
package com.zenridor.core.filetype.page;

import com.zenridor.project.action.ActiveLoginPageAction;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.Action;

import org.netbeans.api.project.FileOwnerQuery;
import org.openide.filesystems.FileObject;
import org.openide.filesystems.MIMEResolver;
import org.openide.loaders.DataNode;
import org.openide.loaders.DataObject;
import org.openide.loaders.DataObjectExistsException;
import org.openide.loaders.MultiDataObject;
import org.openide.loaders.MultiFileLoader;
import org.openide.nodes.Children;
import org.openide.nodes.Node;
import org.openide.util.actions.SystemAction;
import org.openide.util.lookup.Lookups;
import org.openide.util.lookup.ProxyLookup;

/**
 * A page's component file (page_N.comp, login.comp): opens in the editor; its node is the page in
 * the pages list.
 */
@MIMEResolver.ExtensionRegistration(displayName = "Page Components", mimeType = UdwPageDataObject.MIME_TYPE,
        extension = UdwPageDataObject.EXTENSION, position = 300)
@DataObject.Registration(mimeType = UdwPageDataObject.MIME_TYPE, displayName = "Page Components", position = 300)
public class UdwPageDataObject extends MultiDataObject {

    /**
     * Both registration annotations refer to this constant. Changing it in one place keeps the
     * extension resolver and the data object loader matched.
     */
    public static final String MIME_TYPE = "text/x-udw-page+xml";
    public static final String EXTENSION = "comp";

    public UdwPageDataObject(FileObject pf, MultiFileLoader loader) throws DataObjectExistsException, IOException {
        super(pf, loader);
        // The false flag registers a single plain editor rather than a multiview one.
        registerEditor(MIME_TYPE, false);
    }

    @Override
    protected int associateLookup() {
        return 1;
    }

    @Override
    protected Node createNodeDelegate() {
        // The proxy keeps the data object's own lookup first and adds the owning project after it,
        // so both are found in the node's context.
        return new DataNode(this, Children.LEAF, new ProxyLookup(getLookup(),
                Lookups.singleton(FileOwnerQuery.getOwner(getPrimaryFile())))) {

            /**
             * Only relabels the page; its files keep their names.
             */
            @Override
            public void setName(String name) {
                setName(name, false);
                // The display name is set separately because the login labels in UDWProject are
                // shown through it, while the files keep their names.
                setDisplayName(name);
            }

            @Override
            public Action[] getActions(boolean context) {
                // Arrays.asList returns a fixed-size list, so the actions are copied into an
                // ArrayList before one is inserted.
                List<Action> actions = new ArrayList<Action>(Arrays.asList(super.getActions(context)));
                if ("login".equals(getPrimaryFile().getName())) {
                    // Index 0 puts the toggle first in the menu, which is where PageActionsTest
                    // looks for it.
                    actions.add(0, SystemAction.get(ActiveLoginPageAction.class));
                }
                return actions.toArray(new Action[0]);
            }
        };
    }
}
