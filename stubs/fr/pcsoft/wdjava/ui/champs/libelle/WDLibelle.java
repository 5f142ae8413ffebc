// Stand-in for the fr.pcsoft.wdjava runtime: a label control, a TextView.
package fr.pcsoft.wdjava.ui.champs.libelle;

import fr.pcsoft.wdjava.ui.champs.ac;

public class WDLibelle extends ac
{
}
