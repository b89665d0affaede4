/*
 * Builds the list of setup wizard panels for the application's controller: a language panel first,
 * only while no language is loaded yet, then a date-format panel, which is always included.
 */
package melvelia;

import java.util.ArrayList;
import java.util.List;

import tmtemplate.Controller;
import tmtemplate.gui.wizard.DialogWizard_Panel_Datumsformate;
import tmtemplate.gui.wizard.DialogWizard_Panel_Lang;

public final class RestController extends Controller {

    public RestController(String pVerzName, String pVersionNr) {
        super(pVerzName, pVersionNr);
    }
    
    @Override
    final public List getWizardPanels(final boolean nochKeineSpracheGeladen) {
        List result;
        result = new ArrayList<>();
        
        // When a language is already loaded, the returned list holds just the date-format panel.
        if (nochKeineSpracheGeladen) {
            result.add(new DialogWizard_Panel_Lang(RestController.this));
        }
        
        result.add(new DialogWizard_Panel_Datumsformate(RestController.this));
        
        return result;
    }
}
