/*
 * Builds a two-row panel whose upper area takes a photo view and whose lower area stays empty, and
 * it publishes a localised caption through a static field. The constructor lays out both areas and
 * reads the caption from the controller. showFotos then creates a TmPanelFotos for a given row id
 * and places it in the upper area.
 */
package melvelia.contact.form;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.gui.standard.TmPanelFotos;

/** Panel mit der Fotoansicht. */
public final class FotosPanel extends javax.swing.JPanel
  // ************************************************
  {
  /**
   * Shared by all instances; every constructor call overwrites it with the controller's text for
   * the key fotos.
   */
  public static String fotosCaption = "";
  private Controller controller = null;
  private javax.swing.JPanel fotosArea = new javax.swing.JPanel();
  private javax.swing.JPanel bottomPanel = new javax.swing.JPanel();

  // Konstruktor

  /** Erzeugt das Panel mit Foto- und unterem Bereich. */

  public FotosPanel(Controller controller)

    // ----------------------------------
    {
    super();
    // Two rows and zero columns, so the two areas added below are stacked vertically at equal
    // height.
    this.setLayout(new java.awt.GridLayout(2, 0));
    
    javax.swing.GroupLayout fotosAreaLayout = new javax.swing.GroupLayout(fotosArea);
    fotosArea.setLayout(fotosAreaLayout);
    fotosAreaLayout.setHorizontalGroup(
      fotosAreaLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
      .addGap(0, 400, Short.MAX_VALUE));
    fotosAreaLayout.setVerticalGroup(
      fotosAreaLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
      .addGap(0, 150, Short.MAX_VALUE));
    this.add(fotosArea);

    javax.swing.GroupLayout bottomPanelLayout = new javax.swing.GroupLayout(bottomPanel);
    bottomPanel.setLayout(bottomPanelLayout);
    bottomPanelLayout.setHorizontalGroup(
      bottomPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
      .addGap(0, 601, Short.MAX_VALUE));
    bottomPanelLayout.setVerticalGroup(
      bottomPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
      .addGap(0, 228, Short.MAX_VALUE));
    this.add(bottomPanel);
    
    // Stored here because showFotos later hands it to TmPanelFotos.
    this.controller = controller;
    fotosCaption = this.controller.s("fotos");
    } // FotosPanel ()
  // ************************************************


  public final void showFotos(DataboxZeile zeile, int zeileId)
  // -----------------------------------
  {
    // Each call builds a new photo panel for zeileId and integrates it into fotosArea, with its
    // filter and title hidden.
    TmPanelFotos panel = new TmPanelFotos(this.controller, zeileId, 
                                      2462,
                                      0,
                                      false, 0, 0);
    panel.hideFilter();
    panel.setTitle(null);
    panel.integrateIn(fotosArea);
    if (zeile == null)
      return;
  } // ---------------------------------------------------

}
