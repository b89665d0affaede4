/*
 * Modal dialog for editing one row: loadRow shows columns 5, 4 and 6 of a DataboxZeile, and save
 * checks the editable fields, writes columns 4 and 6 back into that same row object and notifies
 * the listener given to the constructor. The number is shown read-only and is never written back.
 * Errors are gathered in a FehlerMeldungController and shown through it, and the dialog then stays
 * open. The dialog is itself an IListener whose notification runs save.
 */
package melvelia.reservation;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.KeyEvent;

import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.LayoutStyle;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;
import tmtemplate.gui.FehlerMeldungController;
import tmtemplate.tmUtils.TmListeners;
import tmtemplate.tmUtils.TmUtils;

public final class TischEditDialog extends JDialog implements IListener  {
	private JButton changeButton;
    private JLabel numberLabel, nameLabel, countLabel;
    private JTextField numberField, nameField, countField;
    private Controller controller;
	/**
	 * Notified with null after a successful save, so it receives no row and must already hold or
	 * find the edited one.
	 */
	private IListener listener;

	/**
	 * Set by loadRow and changed in place by save; it stays null until loadRow runs, so save must
	 * not be reached before that.
	 */
	private DataboxZeile row;

	public TischEditDialog(Controller controller, IListener listener)  {
		// Modal and owned by the controller's GUI window, so showing it blocks the caller until it
		// is hidden or disposed.
		super(controller.getGui(),true);
		this.controller=controller;
		this.listener=listener;
        initComponents();
    }

	private void initComponents()  {

		    changeButton = new JButton();
  		    numberLabel = new JLabel();
		    nameLabel = new JLabel();
	        countLabel = new JLabel();
	        numberField = new JTextField();
		    nameField = new JTextField();
		    countField = new JTextField();

		    // Closing through the window decoration disposes the dialog, while a successful save
		    // only hides it.
		    setDefaultCloseOperation(DISPOSE_ON_CLOSE);

		    // Loaded from the classpath root; a missing image makes getResource return null and
		    // the ImageIcon constructor throw.
		    changeButton.setIcon(new ImageIcon(getClass().getResource("/Edit 24-24.png")));
		    changeButton.setText("Ändern");
		    changeButton.addActionListener(new ChangeActionListener(this));

		    numberLabel.setText("Nummer:");
		    nameLabel.setText("Bezeichnung:");
		    countLabel.setText("Personenanzahl:");

		    numberField.setEditable(false);
		    numberField.setText("jTextField1");

		    nameField.setText("jTextField2");

		    countField.setText("jTextField3");

		    GroupLayout layout = new GroupLayout(getContentPane());
		    getContentPane().setLayout(layout);
		    // Labels are right-aligned in one column; the 90-pixel number and count fields plus a
		    // gap of preferred width 102 make the field column about 192 pixels wide, which the
		    // name field fills, and an unbounded gap pushes the button right.
		    layout.setHorizontalGroup(
		    	layout.createParallelGroup(GroupLayout.Alignment.LEADING)
		        .addGroup(layout.createSequentialGroup()
	                .addContainerGap()
	                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
		            .addGroup(layout.createSequentialGroup()
		                .addGap(0, 0, Short.MAX_VALUE)
		                .addComponent(changeButton))
		            .addGroup(layout.createSequentialGroup()
		                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
		                    .addComponent(nameLabel)
		                    .addComponent(numberLabel)
		                    .addComponent(countLabel))
		                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
		                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
		                    .addComponent(nameField)
		                    .addGroup(layout.createSequentialGroup()
		                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
		                            .addComponent(numberField, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
		                            .addComponent(countField, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE))
		                        .addGap(0, 102, Short.MAX_VALUE)))))
		                .addContainerGap())
		    );
		    // Each label shares its field's baseline, and a gap that can grow without limit keeps
		    // the button at the bottom when the dialog is taller than packed.
		    layout.setVerticalGroup(
		    	layout.createParallelGroup(GroupLayout.Alignment.LEADING)
		        .addGroup(layout.createSequentialGroup()
		            .addContainerGap()
		            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
			            .addComponent(numberLabel)
			            .addComponent(numberField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
		                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
		                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
		                    .addComponent(nameLabel)
		                    .addComponent(nameField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
		                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
		                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
		                    .addComponent(countLabel)
		                    .addComponent(countField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
		                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
		                .addComponent(changeButton)
		                .addContainerGap())
		    );
		    // Must come before the centering below, because getWidth and getHeight are 0 until the
		    // dialog has been sized.
		    pack();

		    // Schließen

		    KeyStroke esc=KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE,0); 		// wenn ESC gedrückt, dann...
        	// WHEN_IN_FOCUSED_WINDOW lets ESC fire whichever child of the dialog holds focus.
        	this.getRootPane().registerKeyboardAction(new CancelActionListener(this), esc, JComponent.WHEN_IN_FOCUSED_WINDOW);
		
        	// Mittig ausrichten
			Dimension screenSize=Toolkit.getDefaultToolkit ().getScreenSize();
			// Example: a 1920 by 1080 screen and a 400 by 200 dialog give x = 760 and y = 440.
			final int x=(screenSize.width-this.getWidth())/2;
			final int y=(screenSize.height-this.getHeight())/2;
			this.setLocation(x,y);

			// Lokalisieren
        	this.setTitle(controller.s("aendern"));
		    this.changeButton.setText(controller.s("aendern"));
		    this.numberLabel.setText(controller.s("nummer")+":");
		    this.nameLabel.setText(controller.s("bezeichnung")+":");
		    this.countLabel.setText(controller.s("personenanzahl")+":");
		    this.numberField.setText("");
		    this.nameField.setText("");
		    this.countField.setText("");

		    // Enter Listener
		    TmListeners.initEnterListener(this,this.numberField);
		    TmListeners.initEnterListener(this,this.nameField);
		    TmListeners.initEnterListener(this,this.countField);
        }
	
	/**
	 * Keeps a reference, not a copy, so save later changes the caller's row object directly.
	 */
	public final void loadRow(DataboxZeile dbz){
		this.row=dbz;
		this.numberField.setText(dbz.get(5));
		this.nameField.setText(dbz.get(4));
		this.countField.setText(dbz.get(6));

	}

	final void save()  {
		FehlerMeldungController fmc=new FehlerMeldungController(controller);

		// Both checks run before any return, so both problems can be reported at once; the name is
		// not trimmed, so a single space passes.
		if (nameField.getText().isEmpty()) {
			fmc.addFehlerLeeresFeld(controller.s("bezeichnung"));
		}
		// Any text for which pars, given -1 as its second argument, returns a value below 0 is
		// rejected.
		if (TmUtils.pars(countField.getText(),-1)<0) {
			fmc.addFehlerInkorrektesFeld(controller.s("personenanzahl"));
		}
        boolean valid=true;

        if (fmc.istFehlerhaft()) {
			fmc.showFehlermeldung();
            valid=false;
        }
        // On errors the row and listener are left untouched and the dialog stays visible for
        // correction.
        if (!valid) return;

		row.set(4, nameField.getText());
		// The typed text is stored, not the parsed number, so "05" is written as "05".
		row.set(6, countField.getText());
		// The listener runs while the dialog is still showing; the caller blocked on the modal
		// dialog resumes only after setVisible(false).
		listener.updateListener(null);
		this.setVisible(false);

	}

    public void updateListener(Object obj)  {
        save();
    }
}
